/*
 * Tests HomeActivity's photo watermarking. withPhoto seeds 200 coins in UserLoginPrefs, builds the
 * activity, and hands it a black 200x200 PNG through onActivityResult, the path the picture
 * selector result takes. Tests then type a watermark and compare the preview bitmap with the
 * photo, export it for coins, or try to export with no photo. The native graphics mode gives real
 * bitmap pixels, which the PNG write and sameAs comparison depend on.
 */
package com.lanravio.service.watermark.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.stubs.StandIns;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    /** Starts the tool with 200 coins (as Splash seeds them); the gallery answers with a black photo. */
    private static HomeActivity withPhoto() throws Exception {
        UserLoginPrefs.putValue(RuntimeEnvironment.getApplication(), "tagCoin", 200);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        File file = new File(a.getCacheDir(), "photo.png");
        Bitmap black = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        // Written as a lossless PNG into the cache dir, so LocalMedia gets a real file path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            black.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        // The result intent is built with PictureSelector.putIntentResult and passed straight to
        // onActivityResult under CHOOSE_REQUEST.
        a.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // One second of looper time lets the chosen photo load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    @Test
    public void textWatermarkIsDrawnOnThePreview() throws Exception {
        HomeActivity a = withPhoto();
        a.ivPhoto.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the preview must open PictureSelectorActivity again.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Setting the text alone redraws the preview, with no button press.
        a.edtWaterMark.setText("lanravio");
        Bitmap shown = ((BitmapDrawable) a.ivPhoto.getDrawable()).getBitmap();
        assertEquals(a.photo.getWidth(), shown.getWidth());
        // The preview keeps the photo's width, but its pixels differ from the photo's.
        assertFalse(shown.sameAs(a.photo));
    }

    @Test
    public void exportTakesTenCoinsAndWritesTheFile() throws Exception {
        // The storage permission is granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity a = withPhoto();
        a.btnExport.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // 200 minus the export's 10 leaves 190, both in the prefs and on the label.
        assertEquals(190, UserLoginPrefs.getValue(a, "tagCoin", 0));
        assertEquals("190", a.tvCoinNum.getText().toString());
        // Exactly one file must land in the erweima folder of external storage.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "erweima").list().length);
    }

    @Test
    public void exportWithoutAPhotoOnlyTells() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        a.btnExport.performClick();
        assertEquals("Please choose a photo firstly", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
