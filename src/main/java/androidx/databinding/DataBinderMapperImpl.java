package androidx.databinding;

import android.view.View;
import java.lang.reflect.Constructor;

/**
 * Made per app by the data-binding compiler: the mapper that DataBindingUtil asks, merging the
 * mappers of the app's two binding packages (ua.com.wl.dlp.DataBinderMapperImpl for
 * ua.com.wl.dlp.databinding, ua.com.wl.DataBinderMapperImpl for ua.com.wl.databinding).
 * They are named, not referenced, as they build only once every binding they list is in the build;
 * until then BuiltBindings finds the binding of a layout whose binding is built from its root tag.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("ua.com.wl.dlp.DataBinderMapperImpl");
    addMapper("ua.com.wl.DataBinderMapperImpl");
    addMapper(new BuiltBindings());
  }

  /** Root tag "layout/fragment_splash_0" gives ua.com.wl.dlp.databinding.FragmentSplashBindingImpl. */
  static final class BuiltBindings extends DataBinderMapper {
    private static final String[] PACKAGES = {"ua.com.wl.dlp.databinding.", "ua.com.wl.databinding."};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      Object tag = view.getTag();
      if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) return null;
      String layout = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
      StringBuilder name = new StringBuilder();
      for (String part : layout.split("_")) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      for (String pkg : PACKAGES) {
        try {
          Class<?> impl = Class.forName(pkg + name + "BindingImpl");
          for (Constructor<?> c : impl.getConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length != 2) continue;
            return (ViewDataBinding) (p[0] == View.class
                ? c.newInstance(view, component) : c.newInstance(component, view));
          }
        } catch (ClassNotFoundException e) {
          // not in this package
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Cannot bind " + tag, e);
        }
      }
      return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
      return null;
    }
  }
}
