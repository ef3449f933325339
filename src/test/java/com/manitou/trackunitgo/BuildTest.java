package com.manitou.trackunitgo;
import static org.junit.Assert.*;
import org.junit.Test; import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner; import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
  @Test public void ids() { assertEquals(app.ui.ids.ViewIds.recyclerview, R.id.recyclerview); assertEquals("Fleet", RuntimeEnvironment.getApplication().getString(R.string.app_name)); }
}
