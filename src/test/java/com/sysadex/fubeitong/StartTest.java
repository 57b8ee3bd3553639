package com.sysadex.fubeitong;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.PermissionInfo;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndActivityBindsChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FBTApplication);
        assertNotNull(FBTApplication.mediaPlayer);

        ActivityController<FBTActivity> controller = Robolectric.buildActivity(FBTActivity.class).setup();
        FBTActivity activity = controller.get();
        assertSame(activity, FBTActivity.instance);
        assertSame(AppFlutterWrapper.getInstance(), activity.getFlutterEngine().getDartExecutor()
                .getBinaryMessenger().platform.get("app_fbt_channel"));
        controller.destroy();
        assertNull(FBTActivity.instance);

        for (Field field : Manifest.permission.class.getFields()) {
            PermissionInfo info = app.getPackageManager().getPermissionInfo((String) field.get(null), 0);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.protectionLevel);
        }
    }
}
