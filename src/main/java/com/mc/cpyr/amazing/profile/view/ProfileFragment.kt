/*
 * Shows the profile tab and switches its buttons with the sign-in state. It observes UserManager's
 * user, so each update or clear changes which buttons show. Login, about and delete open container
 * pages by route. Logout goes through AccountHelper, whose clear sets the user to null and so
 * refreshes this view.
 */
package com.mc.cpyr.amazing.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.ui.feature.profile.databinding.ProfileFragmentMainBinding
import app.ui.helper.AppHelpers
import app.ui.helper.setOnceClickListener
import com.mc.cpyr.amazing.profile.AccountHelper
import com.mc.cpyr.amazing.profile.manager.UserManager

/**
 * The profile tab: who is signed in, and the way to log in, to the about page, to log out and to
 * delete the account.
 */
class ProfileFragment : Fragment() {

    private lateinit var binding: ProfileFragmentMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileFragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.login.setOnceClickListener { open("/profile/fm/login_phone") }
        binding.about.setOnceClickListener { open("/profile/fm/about_face_fun") }
        binding.deleteAccount.setOnceClickListener { open("/profile/fm/delete") }
        binding.logout.setOnceClickListener { AccountHelper.logout() }
        // Observing with the view's lifecycle stops updates once the view is destroyed. LiveData
        // also delivers the current user when the view starts, so the tab renders at once.
        UserManager.userInfo.observe(viewLifecycleOwner) { user ->
            binding.name.text = if (user == null) "未登录" else user.nickName ?: user.phone
            val signedIn = if (user == null) View.GONE else View.VISIBLE
            binding.login.visibility = if (user == null) View.VISIBLE else View.GONE
            binding.logout.visibility = signedIn
            binding.deleteAccount.visibility = signedIn
        }
    }

    private fun open(path: String) = AppHelpers.openContainerFragment(requireContext(), path)
}
