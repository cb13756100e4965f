/*
 * Robolectric tests for the generated data-binding classes and two screens that use them. One test
 * walks every layout resource by reflection and keeps those the generated mapper recognises. It
 * inflates each of them and checks its root tag, its binding class, the cached binding, and that
 * each view field is named after its view id. A second test drives the home fragment's ECG view
 * through LiveEcgScreen and the Mine fragment's device list through EquipmentViewModel. A third
 * checks the warn dialog's confirm button. All three share one activity, and camel turns
 * snake_case resource names into the camelCase names that the generated classes use.
 */
package com.telravex.healthcheck.databinding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirotro.sdk.model.Device;
import com.brirotro.sdk.model.DeviceModel;
import com.brirotro.sdk.model.SampleData;
import com.telravex.healthcheck.BR;
import com.telravex.healthcheck.R;
import com.telravex.healthcheck.base.IAdapter;
import com.telravex.healthcheck.login.vm.EquipmentViewModel;
import com.telravex.healthcheck.mine.bean.EquipmentManageBean;
import com.telravex.healthcheck.view.ecg.LiveEcgScreen;
import com.telravex.healthcheck.view.ecg.WarnDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
  /**
   * JUnit makes a new instance for each test method, so every test gets a freshly resumed activity
   * to serve as context, inflater source, lifecycle owner and content host.
   */
  private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

  /** Every layout the mapper names carries its tag, binds through DataBindingUtil and maps each id view to its field. */
  @Test
  public void everyMappedLayoutBindsItsViews() throws Exception {
    LayoutInflater inflater = activity.getLayoutInflater();
    DataBinderMapper mapper = new com.telravex.healthcheck.DataBinderMapperImpl();
    int bound = 0;
    for (Field layout : R.layout.class.getFields()) {
      String name = layout.getName();
      // A layout counts only when the mapper resolves its "_0" tag back to the same id, so plain
      // layouts are skipped and not counted. For fragment_home the key is
      // "layout/fragment_home_0".
      if (mapper.getLayoutId("layout/" + name + "_0") != layout.getInt(null)) continue;
      View root = inflater.inflate(layout.getInt(null), null, false);
      // DataBindingUtil picks the binder by this root tag, so the inflated root must carry exactly
      // the key the mapper knows.
      assertEquals("layout/" + name + "_0", root.getTag());
      ViewDataBinding binding = DataBindingUtil.bind(root);
      // The leading underscore makes camel capitalise the first letter as well: "_fragment_home"
      // becomes "FragmentHome", then "FragmentHomeBinding" in this package.
      Class<?> type = Class.forName(getClass().getPackage().getName() + "." + camel("_" + name) + "Binding");
      assertEquals(type.getName() + "Impl", binding.getClass().getName());
      // bind must store the binding on the root, so getBinding returns that same instance instead
      // of building another.
      assertSame(binding, DataBindingUtil.getBinding(root));
      for (Field field : type.getDeclaredFields()) {
        // Only fields whose modifiers are exactly public and final are checked; static, private or
        // otherwise modified fields are passed over.
        if (field.getModifiers() != (Modifier.PUBLIC | Modifier.FINAL)) continue;
        Object value = field.get(binding);
        // A field for an included layout holds a nested binding, and its root view carries the id.
        View view = value instanceof ViewDataBinding ? ((ViewDataBinding) value).getRoot() : (View) value;
        // Each field must be named like its view's id entry, for example user_name becomes
        // userName. The layout name is the failure message.
        assertEquals(name, field.getName(), camel(activity.getResources().getResourceEntryName(view.getId())));
      }
      bound++;
    }
    // This is the exact number of mapped layouts, so adding or removing a data-bound layout
    // changes it.
    assertEquals(66, bound);
    View warn = inflater.inflate(R.layout.dialog_warn, null, false);
    // The warn dialog's view carries its own tag, so asking the mapper for dialog_exit's binder on
    // it is expected to throw. A layout id the mapper has no case for is expected to give null.
    assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, warn, R.layout.dialog_exit));
    assertNull(mapper.getDataBinder(null, warn, R.layout.dialog_bottom_setting));
  }

  /** Home's ECG view shows its own patch's samples; Mine's device list reaches its list through the eqVm variable. */
  @Test
  public void screenBindingsShowTheirData() {
    // The lifecycle owner is set before the root becomes content, so LiveData-backed expressions
    // in the layout are observed.
    FragmentHomeBinding home = FragmentHomeBinding.inflate(activity.getLayoutInflater());
    home.setLifecycleOwner(activity);
    activity.setContentView(home.getRoot());
    Device patch = new Device("1", "ECG", "SN1", DeviceModel.ECGPatch);
    // The screen is tied to one patch device and draws into the binding's ECG view.
    LiveEcgScreen screen = new LiveEcgScreen(activity, patch, home.ecgView);
    screen.showStandard(false);
    screen.update(new SampleData(patch, 0L, true, false, 72, 0f, 0f, new float[50]));
    // This sample belongs to a second device, so its 30 points must not reach the view.
    screen.update(new SampleData(new Device("2", "ECG", "SN2", DeviceModel.ECGPatch), 0L, true, false, 72, 0f, 0f,
        new float[30]));
    // Advancing the main looper by a second lets work the screen queued on it run before the count
    // is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // Only the patch's own 50 samples count.
    assertEquals(50, home.ecgView.sampleCount());
    screen.clear();
    assertEquals(0, home.ecgView.sampleCount());

    FragmentMineBinding mine = FragmentMineBinding.inflate(activity.getLayoutInflater());
    // convert does nothing here; only the row layout and the BR variable matter, and getData
    // exposes whatever list the binding hands to the adapter.
    IAdapter<EquipmentManageBean, ItemEquipmentBinding> adapter =
        new IAdapter<EquipmentManageBean, ItemEquipmentBinding>() {
          @Override public void convert(ItemEquipmentBinding binding, int position, EquipmentManageBean item) { }
          @Override public int getLayoutId(int viewType) { return R.layout.item_equipment; }
          @Override public int getDataBRId(int viewType) { return BR.item; }
        };
    mine.equipmentRv.setAdapter(adapter);
    mine.setLifecycleOwner(activity);
    activity.setContentView(mine.getRoot());
    EquipmentViewModel eqVm = new EquipmentViewModel(activity.getApplication());
    // Under the generated contract, setVariable returns true for a variable the layout declares
    // (eqVm) and false for one it does not (item).
    assertTrue(mine.setVariable(BR.eqVm, eqVm));
    assertFalse(mine.setVariable(BR.item, eqVm));
    // Applies eqVm at once, so the list binding observes myDeviceList before a value is set.
    mine.executePendingBindings();
    List<EquipmentManageBean> list =
        Arrays.asList(new EquipmentManageBean(1, true, R.drawable.icon_ecg_stickers, "ECG"));
    eqVm.getMyDeviceList().setValue(list);
    // Lets the LiveData delivery and the rebinding it triggers run; the adapter must then hold the
    // same items in the same order.
    shadowOf(Looper.getMainLooper()).idle();
    assertArrayEquals(list.toArray(), adapter.getData().toArray());
  }

  /**
   * WarnDialog takes the message and a Kotlin lambda that is run when sure is tapped.
   */
  @Test
  public void warnDialogSureRunsItsActionAndCloses() {
    // A one-element array lets the lambda record that it ran, since a Java lambda cannot assign a
    // local variable.
    boolean[] ran = {false};
    WarnDialog dialog = new WarnDialog(activity, "warn", () -> {
      ran[0] = true;
      // The callback is a Kotlin function returning Unit, so from Java it must return
      // Unit.INSTANCE.
      return Unit.INSTANCE;
    });
    dialog.show();
    assertEquals("warn", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    dialog.findViewById(R.id.sure).performClick();
    assertTrue(ran[0]);
    // A tap on sure must run the action and also close the dialog.
    assertFalse(dialog.isShow());
  }

  /**
   * Each underscore followed by a lowercase letter or digit becomes that character in upper case,
   * for example "ecg_view" gives "ecgView" and "_item_2" gives "Item2". Any other underscore stays
   * as it is.
   */
  private static String camel(String snake) {
    Matcher m = Pattern.compile("_([a-z0-9])").matcher(snake);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, m.group(1).toUpperCase());
    return m.appendTail(sb).toString();
  }
}
