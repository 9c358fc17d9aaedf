/*
 * Exercises the repository's coin flow against the backend served by StandIns. Before each test,
 * TestCall.newDevice supplies a fresh repository, so balances and rate limits do not carry over
 * between tests. One test earns coins, spends them on an offer, then reads back the resulting
 * order, the remaining balance and a refused second purchase. The other test sends task feedback
 * until the backend rate-limits it, then checks the coins credited.
 */
package com.lanravio.service.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanravio.service.TestCall.call;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.net.BaseBean;
import com.lanravio.service.TestCall;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.reponse.Order;
import com.lanravio.service.data.bean.request.FeedBody;
import com.lanravio.stubs.StandIns;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;


/** The repository against the backend stand-in, each test as a new device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TFCommonApplication.class)
public class RepositoryNewNewTest {
    private RepositoryNewNew repo;

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void newDevice() {
        repo = TestCall.newDevice();
    }

    @Test
    public void buyingWithCoinsMakesAnOrderAndSpendsThem() {
        // downloadCallback grants the coins that the purchases below draw on.
        TestCall.Result<BaseBean<String>> reward = call(repo::downloadCallback);
        assertEquals("You got 100 coins.", reward.data.getData());
        FeedTask.Media media = new FeedTask.Media();
        media.setUser_name("sam");
        media.setId("sam");
        // A null error means the purchase was accepted. The later arguments name the offer, the
        // source, the tag and the target media.
        assertNull(TestCall.<BaseBean<String>>call(r -> repo.buyView(r, "follow_10", "tiktok_app", "TikTok_Popular", media, "")).error);

        // Only orders with status Processing are listed, so the single order must be the purchase
        // just made.
        List<Order> orders = TestCall.<BaseBean<List<Order>>>call(r -> repo.getOrders(r, "order", "", "Processing")).data.getData();
        assertEquals(1, orders.size());
        assertEquals("follow_10", orders.get(0).viewOffer.offer_id);
        // The balance is read back through a fresh getAppSetting call, not from any earlier
        // response.
        assertEquals(50, TestCall.<BaseBean<AppSettings>>call(repo::getAppSetting).data.getData().user.coins);
        // 50 left, the offer costs 100
        assertEquals("You do not have enough coins.", TestCall.<BaseBean<String>>call(r -> repo.buyView(r, "follow_10", "tiktok_app", "TikTok_Popular", media, "")).error);
    }

    @Test
    public void signedTaskFeedbackPaysUntilTheRateLimit() {
        List<FeedTask> feed = TestCall.<BaseBean<List<FeedTask>>>call(r -> repo.initFeedByTag(r, "TikTok_Popular", true)).data.getData();
        // Six feedback calls are made: the test expects the first five to succeed and the sixth to
        // fail with an error containing 429. The feed must therefore hold at least six tasks.
        for (int i = 0; i < 6; i++) {
            FeedTask t = feed.get(i);
            TestCall.Result<BaseBean<String>> r = call(o -> repo.callFeedBack(o, t.get_id(), t.getSource(), "follow", false, "", new FeedBody.LikeCountCommitRequest(0, 1)));
            // The backend's error text doubles as the assertion message, so an unexpected failure
            // shows what the server said.
            assertTrue(r.error, i < 5 ? r.error == null : r.error.contains("429"));
        }
        // five follow tasks at 5 coins each
        assertEquals(75, TestCall.<BaseBean<AppSettings>>call(repo::getAppSetting).data.getData().user.coins);
    }
}
