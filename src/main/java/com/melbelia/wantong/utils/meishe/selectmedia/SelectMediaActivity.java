/*
 * Lists the device's videos, newest first, and passes the tapped one on for upload. init queries
 * the media store and fills two parallel lists of paths and display names. initListener maps a tap
 * back to its path, writes a cover image into the cache directory, starts the next screen with the
 * path, type and cover, and then closes itself.
 */
package com.melbelia.wantong.utils.meishe.selectmedia;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.library.activity.BaseActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.capture.CaptureActivity;
import com.melbelia.wantong.activity.liveJob.LiveUploadActivity;
import com.melbelia.wantong.bokecc.upload.InputInfoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择本地视频：列出媒体库里的视频，选中一个后取首帧作封面，
 * 与拍摄短视频相同，livetype 为 1（招聘视频）时交给 LiveUploadActivity，否则交给 InputInfoActivity 上传。
 * limitMediaCount 为 -1 时选一个即可。
 */
public class SelectMediaActivity extends BaseActivity {
    /**
     * Read from the livetype extra. It is 0 when the extra is absent, which sends the video to
     * InputInfoActivity.
     */
    private int liveType;
    private ListView lvMedia;
    /**
     * Kept in the same order as the adapter's names, so one list position indexes both lists.
     */
    private final List<String> paths = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_select_media;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        liveType = bundle.getInt("livetype", 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择视频");
        lvMedia = (ListView) findViewById(R.id.lv_media);
        // The ListView shows this view whenever the adapter has no rows.
        lvMedia.setEmptyView(findViewById(R.id.tv_empty));
        List<String> names = new ArrayList<>();
        // The column order fixes the cursor indexes used below: 0 is the path, 1 the title and 2
        // the duration in milliseconds.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION};
        // try-with-resources closes the cursor even on error. A null cursor leaves both lists
        // empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Truncated to whole seconds. For example, 125400 ms becomes 125 s and shows as
                // 2:05.
                long seconds = cursor.getLong(2) / 1000;
                paths.add(cursor.getString(0));
                // Locale.US keeps ASCII digits in the m:ss label.
                names.add(String.format(Locale.US, "%s  %d:%02d", cursor.getString(1), seconds / 60, seconds % 60));
            }
        } catch (RuntimeException e) {
            // 没有读取权限时列表为空
        }
        lvMedia.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void initListener() {
        // Uses lvMedia, so init must have run first.
        lvMedia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                Intent intent = new Intent(SelectMediaActivity.this, liveType == 1 ? LiveUploadActivity.class : InputInfoActivity.class);
                intent.putExtra("filePath", path);
                intent.putExtra("livetype", liveType);
                // The timestamp gives each cover a new file name in the cache directory.
                intent.putExtra("cover_path", CaptureActivity.saveCover(SelectMediaActivity.this, Uri.fromFile(new File(path)), new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg")));
                startActivity(intent);
                // Because this screen closes here, going back from the upload screen skips this
                // list.
                finish();
            }
        });
    }
}
