/*
 * Launches each column page with a category id and checks which child category the search request
 * names and which texts are shown. With category 31, position 0 leads to a request naming 32 and
 * position 1 to one naming 33, so position picks which child's content loads. Categories 38 and 39
 * cover a relic without details and a category without columns, run over all three pages.
 */
package com.lorreto.newfuxiyun.ui.redculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.redculture.activity.CultureClassicColumnActivity;
import com.lorreto.newfuxiyun.ui.redculture.activity.MuseumColumnActivity;
import com.lorreto.newfuxiyun.ui.redculture.activity.RedGeneColumnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The portal's category column pages: a category's children become the menu, the first one's content shows. */
@RunWith(RobolectricTestRunner.class)
public class RedCultureJobsTest {

    @Test
    public void museumColumnShowsTheCategoryMenuAndItsContent() {
        Phone phone = Phone.launch(MuseumColumnActivity.class, "categoryId", "31", "position", 0);
        assertTrue(StandIn.last("api/search/v1").body.contains("32"));
        assertTrue(phone.texts().containsAll(java.util.List.of("青铜器", "陶瓷", "示例文物")));
    }

    @Test
    public void cultureClassicColumnShowsTheCategoryMenuAndItsContent() {
        Phone phone = Phone.launch(CultureClassicColumnActivity.class, "categoryId", "31", "position", 1);
        assertTrue(StandIn.last("api/search/v1").body.contains("33"));
        assertTrue(phone.texts().containsAll(java.util.List.of("青铜器", "陶瓷", "示例文物")));
    }

    @Test
    public void redGeneColumnShowsTheCategoryMenuAndTheTappedEntrysContent() {
        // No position is passed here; the first child, 32, loads, and tapping 陶瓷 asks for 33.
        Phone phone = Phone.launch(RedGeneColumnActivity.class, "categoryId", "31");
        assertTrue(StandIn.last("api/search/v1").body.contains("32"));
        assertTrue(phone.texts().containsAll(java.util.List.of("青铜器", "陶瓷", "示例文物")));
        phone.tap("陶瓷");
        assertTrue(StandIn.last("api/search/v1").body.contains("33"));
    }

    /**
     * Shared by the two loops below, so every column page meets the same odd category.
     */
    static final List<Class<? extends Activity>> COLUMN_PAGES =
            List.of(MuseumColumnActivity.class, CultureClassicColumnActivity.class, RedGeneColumnActivity.class);

    @Test
    public void aCategoryWithNoColumnsOpensEmptyColumnPages() {
        for (Class<? extends Activity> page : COLUMN_PAGES) {
            // Each page must stay open even with nothing to put in its menu.
            Phone phone = Phone.launch(page, "categoryId", "39");
            assertEquals(page, phone.current().getClass());
            assertFalse(phone.texts().contains("示例文物"));
        }
    }

    @Test
    public void aRelicWhoseDetailsNameNoDisplayShowsNoDetails() {
        for (Class<? extends Activity> page : COLUMN_PAGES) {
            // Tapping 玉璧 shows the 暂无详情 toast and leaves the page where it was.
            Phone phone = Phone.launch(page, "categoryId", "38").tap("玉璧");
            assertEquals(page, phone.current().getClass());
            assertTrue(phone.toasts().contains("暂无详情"));
        }
    }
}
