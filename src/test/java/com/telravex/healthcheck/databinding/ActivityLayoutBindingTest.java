package com.telravex.healthcheck.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityLayoutBindingTest {

  /**
   * Every activity_* layout whose binding is built inflates, carries the tag the mapper checks and binds each id view
   * to the field of its name. Until androidx.databinding.DataBinderMapperImpl builds (it needs all 66 bindings) the
   * bindings are made by their constructors, as the mapper does after its tag check; an include needs the mapper.
   */
  @Test
  public void activityLayoutsBindTheirViews() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    Resources res = inflater.getContext().getResources();
    boolean mapper = exists("androidx.databinding.DataBinderMapperImpl");
    int bound = 0;
    for (Field layout : R.layout.class.getFields()) {
      String name = layout.getName();
      String impl = getClass().getPackage().getName() + "." + camel("_" + name) + "BindingImpl";
      if (!name.startsWith("activity_") || !exists(impl)) continue;
      Class<?> type = Class.forName(impl);
      Field includes = type.getDeclaredField("sIncludes");
      includes.setAccessible(true);
      if (!mapper && includes.get(null) != null) continue;
      View root = inflater.inflate(layout.getInt(null), null, false);
      assertEquals("layout/" + name + "_0", root.getTag());
      ViewDataBinding binding = mapper ? DataBindingUtil.bind(root)
          : (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
      assertTrue(name, type.isInstance(binding));
      assertSame(root, binding.getRoot());
      for (Field field : type.getSuperclass().getDeclaredFields()) {
        Object value = field.get(binding);
        View view = value instanceof ViewDataBinding ? ((ViewDataBinding) value).getRoot() : (View) value;
        assertEquals(name, field.getName(), camel(res.getResourceEntryName(view.getId())));
      }
      bound++;
    }
    assertTrue("bound " + bound, bound >= (mapper ? 30 : 18));
  }

  private static boolean exists(String className) {
    try {
      Class.forName(className);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  private static String camel(String snake) {
    Matcher m = Pattern.compile("_([a-z0-9])").matcher(snake);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, m.group(1).toUpperCase());
    return m.appendTail(sb).toString();
  }
}
