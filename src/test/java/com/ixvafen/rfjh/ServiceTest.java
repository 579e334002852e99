package com.ixvafen.rfjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.activity.CreatShopActivity;
import com.ixvafen.rfjh.activity.MyShopActivity;
import com.ixvafen.rfjh.activity.SendLocationActivity;
import com.ixvafen.rfjh.base.BaseApp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import server.State;

/** J28 shops, J29 receivers, J30 coupons, J31 notices, J32 referrals, J33 service phones, J34 customer service, J35 web pages, J37 photo viewer. */
public class ServiceTest extends AppTestBase {

    @Test
    public void createsAShopWithPhotoAndMapLocation() throws Exception {
        loginSeeded();
        BaseApp.getModel().setLat("39.9042");
        BaseApp.getModel().setLng("116.4074");
        MyShopActivity shops = launch(MyShopActivity.class);
        waitFor(() -> text(shops.findViewById(R.id.recycle_view)).contains("鲜果便利店"));

        shops.findViewById(R.id.tv_add).performClick();
        CreatShopActivity creat = launch(nextStarted());
        creat.findViewById(R.id.ll_name).performClick();
        answerDialog("城南店");
        creat.findViewById(R.id.ll_address).performClick();
        answerDialog("2号门");

        creat.findViewById(R.id.ll_weizhi).performClick();
        Intent pick = shadowOf(creat).getNextStartedActivityForResult().intent;
        SendLocationActivity map = Robolectric.buildActivity(SendLocationActivity.class, pick).setup().get();
        RecyclerView pois = map.findViewById(R.id.recycle_view);
        waitFor(() -> text(pois).contains("东长安街"));
        map.findViewById(R.id.tv_edit).performClick();
        assertTrue(map.isFinishing());
        shadowOf(creat).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        creat.findViewById(R.id.iv_image).performClick();
        Intent gallery = shadowOf(creat).getNextStartedActivityForResult().intent;
        shadowOf(creat).receiveResult(gallery, Activity.RESULT_OK, picked(creat, "shop.png"));

        creat.findViewById(R.id.tv_edit).performClick();
        waitFor(creat::isFinishing);
        State.Store s = server.state.stores.get(server.state.stores.size() - 1);
        assertEquals("城南店", s.name);
        assertEquals("2号门", s.address);
        assertEquals("东城区", s.district_name);
        assertEquals(39.9042, s.lat, 1e-6);
        assertTrue(s.store_src, s.store_src.startsWith("uploads/"));
    }

    /** Types the text into the open MyDialog and confirms it. */
    private static void answerDialog(String value) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.tv_edit)).setText(value);
        d.findViewById(R.id.tv_sure).performClick();
    }

    /** The Intent PictureSelector returns for one compressed photo, a real small PNG in the cache dir. */
    private static Intent picked(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        m.setCompressed(true);
        m.setMimeType("image/png");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        return PictureSelector.putIntentResult(list);
    }
}
