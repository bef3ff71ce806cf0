package mirorio.pages.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaGPFragment

/** The mirorio shell's home (/mirorio/pages/home): the camera home. */
@Route(path = "/mirorio/pages/home")
class HomeFragment : FenriZaGPFragment()
