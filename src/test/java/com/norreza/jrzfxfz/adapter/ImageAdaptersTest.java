/*
 * Runs BackgroundAdapter and SkinBgImageAdapter over the same three items: two free and one locked
 * at position 2. Each test binds the rows through Rows, taps a view and reads back the visibility
 * of the selection and crown marks, the watch or base preferences and the event classes recorded
 * by rows.events. assertOpensUnlock reads the next started Intent, so it must follow the tap it
 * checks.
 */
package com.norreza.jrzfxfz.adapter;

import static com.norreza.jrzfxfz.adapter.Rows.context;
import static com.norreza.jrzfxfz.adapter.Rows.prefs;
import static com.norreza.jrzfxfz.adapter.Rows.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.leon.base.watch.model.Background;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.activity.UnLockAcivity;
import com.norreza.jrzfxfz.event.SkinBgImageEvent;
import com.norreza.jrzfxfz.event.SkinChangeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * BackgroundAdapter and SkinBgImageAdapter: picking an image, and items locked for users who are
 * not VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageAdaptersTest {

    private static final String FREE = "https://example.com/free.jpg";
    /**
     * The upper-case extension checks that this free item is chosen and saved like any other.
     */
    private static final String GIF = "https://example.com/free.GIF";
    private static final String LOCKED = "https://example.com/vip.jpg";

    private static List<Background> backgrounds() {
        // Only the third item has isVip 1, so position 2 is the single locked item.
        return Arrays.asList(new Background(FREE, 0), new Background(GIF, 0), new Background(LOCKED, 1));
    }

    static void assertOpensUnlock(int type, int position) {
        Intent intent = started();
        assertEquals(UnLockAcivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("type", 0));
        // The default is -1 rather than 0, so a missing extra cannot pass for position 0.
        assertEquals(position, intent.getIntExtra("position", -1));
    }

    @Test
    public void backgroundTapSelectsOneSavesItsUrlAndPostsSkinChange() {
        BackgroundAdapter adapter = new BackgroundAdapter(context());
        adapter.setList(backgrounds());
        Rows rows = new Rows(adapter);

        rows.tap(0, R.id.item_layout);
        rows.tap(1, R.id.item_layout);

        assertEquals(View.GONE, rows.visibility(0, R.id.selected_iv));
        assertEquals(View.VISIBLE, rows.visibility(1, R.id.selected_iv));
        assertEquals(GIF, prefs("watch").getString("background_url", null));
        // Two taps give two events, even though the second selection replaces the first.
        assertEquals(Arrays.asList(SkinChangeEvent.class, SkinChangeEvent.class), rows.events);
    }

    @Test
    public void lockedBackgroundOpensTheUnlockScreenUntilUnlocked() {
        BackgroundAdapter adapter = new BackgroundAdapter(context());
        adapter.setList(backgrounds());
        Rows rows = new Rows(adapter);
        assertEquals(View.GONE, rows.visibility(0, R.id.crown_iv));
        assertEquals(View.VISIBLE, rows.visibility(2, R.id.crown_iv));

        rows.tap(2, R.id.item_layout);
        assertOpensUnlock(1, 2);
        assertEquals(View.GONE, rows.visibility(2, R.id.selected_iv));
        // A locked tap saves nothing: the key is absent, not merely empty.
        assertFalse(prefs("watch").contains("background_url"));

        // After unlock(2) the crown is expected to be gone, and the next tap selects and saves the
        // item instead of opening the unlock screen.
        adapter.unlock(2);
        assertEquals(View.GONE, rows.visibility(2, R.id.crown_iv));
        rows.tap(2, R.id.item_layout);
        // Null here means this tap started no activity.
        assertNull(started());
        assertEquals(View.VISIBLE, rows.visibility(2, R.id.selected_iv));
        assertEquals(LOCKED, prefs("watch").getString("background_url", null));
    }

    @Test
    public void skinBgImageTapTogglesItsImageAndSavesTheUrlOrNull() {
        SkinBgImageAdapter adapter = new SkinBgImageAdapter(context());
        adapter.setList(backgrounds());
        Rows rows = new Rows(adapter);

        rows.tap(0, R.id.background_image_iv);
        rows.tap(1, R.id.background_image_iv);
        assertEquals(View.GONE, rows.visibility(0, R.id.selected_iv));
        assertEquals(View.VISIBLE, rows.visibility(1, R.id.selected_iv));
        assertEquals(GIF, prefs("watch").getString("bg_image", null));

        // A second tap on the selected image deselects it and stores null, which removes the key,
        // so the check uses contains rather than the value.
        rows.tap(1, R.id.background_image_iv);
        assertEquals(View.GONE, rows.visibility(1, R.id.selected_iv));
        assertFalse(prefs("watch").contains("bg_image"));
        // Three taps give three events, the deselecting tap included.
        assertEquals(Arrays.asList(SkinBgImageEvent.class, SkinBgImageEvent.class, SkinBgImageEvent.class), rows.events);
    }

    @Test
    public void skinBgImageCrownStaysForAVipWhoHasNotCommentedThoughTheTapPicks() {
        SkinBgImageAdapter adapter = new SkinBgImageAdapter(context());
        adapter.setList(backgrounds());
        Rows rows = new Rows(adapter);
        rows.tap(2, R.id.background_image_iv);
        assertOpensUnlock(1, 2);

        // commit() writes synchronously, so vipUpdate sees the flag in the "base" file that
        // SPUtils reads.
        prefs("base").edit().putBoolean("vip", true).commit();
        adapter.vipUpdate();
        // The VIP flag alone lets the tap pick the locked image, but the crown stays until
        // market_commented is true as well.
        assertEquals(View.VISIBLE, rows.visibility(2, R.id.crown_iv));
        rows.tap(2, R.id.background_image_iv);
        assertNull(started());
        assertEquals(LOCKED, prefs("watch").getString("bg_image", null));

        prefs("base").edit().putBoolean("market_commented", true).commit();
        adapter.vipUpdate();
        // With both flags true, the crown is hidden.
        assertEquals(View.GONE, rows.visibility(2, R.id.crown_iv));
    }
}
