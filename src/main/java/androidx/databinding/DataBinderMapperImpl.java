package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil asks for every layout: the project's module
 * mappers, each with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.app.main.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.amazing.common.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.amazing.module_preview.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.amazing.player.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.guide.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_magic_camera.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_pay.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.amazing.profile.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_photo.DataBinderMapperImpl());
    }
}
