package androidx.databinding;

/**
 * Made per app by the data-binding compiler: the mapper that DataBindingUtil asks, the app's own
 * (ua.com.wl.DataBinderMapperImpl), which brings in its dependencies' mappers
 * (ua.com.wl.dlp.DataBinderMapperImpl and the library's base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ua.com.wl.DataBinderMapperImpl());
  }
}
