/*
 * Runs the watermark screen: a picked photo is shown at once and decoded into photo, a tag tap or
 * typed text then draws a watermark over it, and the export button saves the shown image for
 * coins. The listener and task classes in this package read and write its package-visible views
 * and photo field. The coin balance is stored in UserLoginPrefs under "tagCoin" and redrawn when
 * "refreshTagCoins" arrives over EventBus.
 */
package com.lanravio.service.watermark.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.R;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.widget.NumberAnimTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.rv_water_mark)
    RecyclerView rvWaterMark;
    @BindView(R.id.coin_wrapper)
    LinearLayout coinWrapper;
    @BindView(R.id.tv_coin_num)
    NumberAnimTextView tvCoinNum;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.edt_water_mark)
    EditText edtWaterMark;
    @BindView(R.id.btn_export)
    Button btnExport;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    private WaterImageAdapter adapter;
    private List<WaterImageAdapter.TagItem> tags = new ArrayList<>();
    /**
     * Downsampled bitmap of the picked image; null until the first DecodePhotoTask runs, and the
     * tag, text and export handlers check it before acting.
     */
    Bitmap photo;

    private void initView() {
        // The adapter starts with the empty list; loadTags, called from onResume after onCreate,
        // supplies the real tags.
        adapter = new WaterImageAdapter(this, tags);
        edtWaterMark.addTextChangedListener(new WatermarkTextWatcher(this));
        adapter.setOnTagClickListener(new TagClickListener(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_tag_divider));
        rvWaterMark.addItemDecoration(itemDecoration);
        rvWaterMark.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvWaterMark.setHasFixedSize(true);
        rvWaterMark.setAdapter(adapter);
        coinWrapper.setOnClickListener(new StoreClickListener(this));
        // The coin count is 0 when nothing is stored.
        int coins = (int) UserLoginPrefs.getValue(this, "tagCoin", 0);
        tvCoinNum.setText(coins+"");
        ivVip.setOnClickListener(new VipClickListener(this));
        ivPhoto.setOnClickListener(new PickPhotoClickListener(this));
        btnExport.setOnClickListener(new CopyTagsClickListener(this));
    }

    /**
     * Builds eight tags from scratch: the first four are always unlocked, the last four are locked
     * unless "tagIsVIP" is stored as true, with false assumed when absent.
     */
    private void loadTags() {
        boolean isVIP = (boolean) UserLoginPrefs.getValue(this, "tagIsVIP", false);
        tags = new ArrayList<>();
        tags.add(new WaterImageAdapter.TagItem(R.drawable.icon_allimage, "All Tags", false));
        tags.add(new WaterImageAdapter.TagItem(R.drawable.icon_kehuiwen_photo, "Photograph", false));
        tags.add(new WaterImageAdapter.TagItem(R.drawable.icon_kehuiwen_food, "Food", false));
        tags.add(new WaterImageAdapter.TagItem(R.drawable.icon_kehuiwen_fashion, "Fashion", false));
        tags.add(new WaterImageAdapter.TagItem(R.drawable.icon_kehuiwen_travel, "Travel", !isVIP));
        tags.add(new WaterImageAdapter.TagItem(R.drawable.icon_kehuiwen_weather, "Weather", !isVIP));
        tags.add(new WaterImageAdapter.TagItem(R.drawable.icon_kehuiwen_celebrate, "Celebrate", !isVIP));
        tags.add(new WaterImageAdapter.TagItem(R.drawable.icon_kehuiwen_art, "Art", !isVIP));
        adapter.setTags(tags);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the "erweima" folder on external storage and
     * broadcasts it to the media scanner. Returns 2 once the file is written, 0 when write
     * permission is missing and has just been requested, and -1 when opening or writing throws;
     * only 2 lets CopyTagsConfirmCallback take coins.
     */
    public int savePhoto(Bitmap bitmap) {
            // Permission is checked only above LOLLIPOP; on older levels the code writes directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    // The permission answer is not awaited, so the user must export again after
                    // granting.
                    return 0;
                }
            }
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File appDir = new File(sdcardPath, "erweima");
            if (!appDir.exists()) {
                // If the folder cannot be made, opening the stream below throws
                // FileNotFoundException and -1 is returned.
                appDir.mkdirs();
            }
            long dated = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = format.format(new Date(dated));
            // Names have one-second resolution, so two saves within the same second write to the
            // same file.
            String fileName = date + ".jpg";
            File file = new File(appDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);		// 把位图输出到指定的文件中
                fos.flush();
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath())));
                sendBroadcast(scannerIntent);
                return 2;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including after return 2; a failed close is only logged.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return -1;

    }



    /**
     * Gets every String posted on the default EventBus while registered, on the posting thread
     * since no thread mode is set; only "refreshTagCoins" rereads the balance, with 0 when none is
     * stored.
     */
    @Subscribe
    public void handleEvent(String event) {
        if ("refreshTagCoins".equals(event)) {
            int coins = (int) UserLoginPrefs.getValue(this, "tagCoin", 0);
            tvCoinNum.setText(coins+"");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for CHOOSE_REQUEST, the code OpenGalleryTask uses, is handled; a
        // cancel keeps the current photo.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // onResult Callback
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // The full file is shown right away, but the bitmap the watermark code uses is
                // decoded a second later; actions in between still see the previous photo, or null
                // on the first pick.
                ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivPhoto.setImageURI(Uri.fromFile(new File(selectList.get(0).getRealPath())));
                TaskExecutor.ThreadUtils.postDelayed(new DecodePhotoTask(this, selectList), 1000l);
            }
        }
    }

    /**
     * inSampleSize 2 halves width and height, so a 4000x3000 image decodes to 2000x1500, a quarter
     * of the pixels.
     */
    final BitmapFactory.Options createDecodeOptions(final int sampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = sampleSize;
        return options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so a changed "tagIsVIP" value takes effect whenever the activity
        // returns to the foreground.
        loadTags();
        super.onResume();
    }
}
