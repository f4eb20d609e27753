package com.lorreto.newfuxiyun.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.content.Intent;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.MainJobsTest;
import com.lorreto.newfuxiyun.ui.community.message.MessageActivity;
import com.lorreto.newfuxiyun.ui.community.video.VideoListPlayActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

/**
 * The community screens as a user uses them, against the stand-in's sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /** Each test is a new process: the tabs and the comment sheet are one instance per process. */
    @Before
    public void newProcess() {
        new MainJobsTest().freshPreferences();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.lorreto.newfuxiyun.ui.community.ping.PingFragmentUtil.class, "sInstance", null);
    }

    /** The state the login screen saves after a login (the sample user 13800000000 is real-name verified). */
    static void logIn(String phone) {
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("LOGIN_TOKIN_3", "token-" + phone);
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", phone);
        SpUtils.getInstance().put("USER_ACCOUNT_ID_3", phone);
    }

    static void logOut() {
        SpUtils.getInstance().put("IS_LOGIN_3", false);
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "");
    }

    /** Whether the stand-in got a request on {@code path} whose body holds each of {@code parts}. */
    static boolean sent(String path, String... parts) {
        for (StandIn.Request r : StandIn.requests(path)) {
            boolean all = true;
            for (String p : parts) all &= r.body.contains(p) || r.query.contains(p);
            if (all) return true;
        }
        return false;
    }

    static boolean started(Phone phone, Class<?> screen) {
        for (Intent i : phone.startedIntents()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return true;
        }
        return false;
    }

    // The default tab: the discover feed of the first forum, the exhibition feed, login for the following feed.
    @Test
    public void communityTabShowsItsFeeds() {
        logOut();
        Phone phone = MainJobsTest.main();
        assertTrue(phone.texts().contains("春日写生"));
        assertTrue(sent("fxyCommunity/post/getPost", "\"forumType\":\"1\""));
        assertTrue(sent("fxyCommunity/post/getViewPost", "\"status\":\"1\""));

        // (a page of a pager is laid out beside the one on screen; Robolectric draws no frames to scroll it in)
        phone.tap("看展");
        assertNotNull(phone.findOrNull("老街的门楼"));
        phone.tap("关注");
        assertTrue(started(phone, LoginActivity.class));
    }

    // Back from the login screen that a card of the exhibition feed opened, the feed holds each post once.
    @Test
    public void exhibitionFeedHoldsEachPostOnceAfterTheLoginScreen() {
        logOut();
        Phone phone = MainJobsTest.main().tap("看展");
        androidx.recyclerview.widget.RecyclerView feed = null;
        for (androidx.fragment.app.Fragment page : Community36Fragment.getInstance().getChildFragmentManager().getFragments()) {
            if (page instanceof com.lorreto.newfuxiyun.ui.community.fragment.CommunityKanFragment) feed = page.getView().findViewById(com.lorreto.newfuxiyun.R.id.rv);
        }
        assertEquals(2, feed.getAdapter().getItemCount());
        feed.getChildAt(0).findViewById(com.lorreto.newfuxiyun.R.id.rl_guan).performClick();
        phone.settle();
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.back();
        assertEquals(2, feed.getAdapter().getItemCount());
    }

    // A forum's post list comes back with its posts when the system recreates its screen (the phone turned, or the
    // app's process ended in the background).
    @Test
    public void aForumsPostListComesBackWhenTheSystemRecreatesIt() {
        Phone phone = Phone.launch(RecommendFeedHost.class);
        StandIn.clear();
        phone.current().recreate();
        assertTrue(phone.settle().texts().contains("春日写生"));
        assertTrue(sent("fxyCommunity/post/getPost", "\"forumType\":\"1\""));
    }

    // Declining the consent closes the main screen; opened again (same process) and accepted, the tab shows its feeds.
    @Test
    public void communityTabShowsItsFeedsWhenMainIsOpenedAgain() {
        logOut();
        Phone.launch(com.lorreto.newfuxiyun.ui.MainActivity.class).tap("不同意");
        Phone phone = Phone.launch(com.lorreto.newfuxiyun.ui.MainActivity.class).tap("同意并使用");
        assertTrue(phone.texts().contains("春日写生"));
    }

    // Following an author from the feed goes straight out; unfollowing asks first.
    @Test
    public void feedCardFollowsAndAsksBeforeUnfollowing() {
        logIn("13800000000");
        Phone phone = MainJobsTest.main().tap("rl_guan");
        assertTrue(sent("userBehavior/user-behavior-follow/isFollow", "\"followId\":\"13800000001\""));

        phone.tap("rl_guan#2");
        assertTrue(phone.texts().contains("是否取消关注"));
        assertTrue(!sent("userBehavior/user-behavior-follow/isFollow", "\"followId\":\"13800000002\""));
        phone.tap("确定");
        assertTrue(sent("userBehavior/user-behavior-follow/isFollow", "\"followId\":\"13800000002\""));
    }

    // Read a post, comment on it, like it.
    @Test
    public void postPageTakesACommentAndALike() {
        logIn("13800000000");
        Phone phone = Phone.launch(CommunityContentActivity.class, "id", "p1");
        assertTrue(phone.texts().containsAll(java.util.List.of("春日写生", "在公园里画了一张水彩，樱花开得正好。", "19人阅读", "画画的小林")));

        phone.tap("rl2");
        assertTrue(phone.texts().containsAll(java.util.List.of("2条评论", "画得真好！", "谢谢！")));
        phone.tap("rl_comment").type("et_input_message", "写得好").tap("tv_send");
        StandIn.Request comment = StandIn.last("userBehavior/user-behavior-comment/insertComment");
        assertTrue(comment.body.contains("\"content\":\"写得好\"") && comment.body.contains("\"contentId\":\"p1\""));
        assertTrue(phone.texts().contains("3条评论"));

        phone.back().tap("rl3");
        StandIn.Request like = StandIn.last("userBehavior/user-behavior-likes/insertAndUpdateLike");
        assertTrue(like.body.contains("\"contentId\":\"p1\"") && like.body.contains("\"contentType\":\"2\""));
    }

    // Each new comment counts in the comment sheet's title.
    @Test
    public void commentSheetCountsEachNewComment() {
        logIn("13800000000");
        Phone phone = Phone.launch(CommunityContentActivity.class, "id", "p1").tap("rl2");
        phone.tap("rl_comment").type("et_input_message", "写得好").tap("tv_send");
        phone.tap("rl_comment").type("et_input_message", "颜色真好").tap("tv_send");
        assertTrue(phone.texts().contains("4条评论"));
    }

    // A like that fails on the network leaves the like button working for another try.
    @Test
    public void aFailedLikeCanBeTriedAgain() {
        logIn("13800000000");
        Phone phone = Phone.launch(CommunityContentActivity.class, "id", "p1");
        StandIn.answer("POST", "userBehavior/user-behavior-likes/insertAndUpdateLike", 500, "{}");
        phone.tap("rl3").tap("rl3");
        assertEquals(2, StandIn.requests("userBehavior/user-behavior-likes/insertAndUpdateLike").size());
    }

    // One's own post can be deleted; a post that is gone closes with the code's message.
    @Test
    public void ownPostIsDeletedAndAGonePostCloses() {
        logIn("13800000000");
        Phone phone = Phone.launch(CommunityContentActivity.class, "id", "p4");
        phone.tap("iv_delete").tap("确认");
        assertEquals("postId=p4", StandIn.last("fxyCommunity/post/deletePost").query);
        assertTrue(phone.toasts().contains("删除成功"));
        assertEquals(null, phone.current());

        StandIn.answer("POST", "fxyCommunity/post/getPost", 200,
                "{\"resultCode\":\"00000000\",\"resultMsg\":\"\",\"data\":{\"pageDataSize\":0,\"pageDataList\":[]}}");
        phone = Phone.launch(CommunityContentActivity.class, "id", "p9");
        assertTrue(phone.toasts().contains("该帖已被限制或删除"));
        assertEquals(null, phone.current());
    }

    // Sharing one's own post: WeChat and Douyin are not on the phone, which the code says; the link is copied.
    @Test
    public void sharingAPostSaysWhatIsMissingAndCopiesTheLink() {
        logIn("13800000000");
        Phone phone = Phone.launch(CommunityContentActivity.class, "id", "p4");
        phone.tap("rl1").tap("微信").tap("抖音");
        assertTrue(phone.toasts().containsAll(java.util.List.of("请安装最新版微信", "请安装最新版抖音")));
        phone.tap("复制链接");
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link.startsWith("http://www.share.example/share/index.html#/share?Url=lorreto://picture?id=p4"));
    }

    // A video post opens the full-screen video list; a like is sent and counted.
    @Test
    public void videoPostPlaysInTheVideoList() {
        logIn("13800000000");
        Phone phone = Phone.launch(CommunityContentActivity.class, "id", "p3");
        phone.tap("img_content");
        assertEquals(VideoListPlayActivity.class, phone.current().getClass());
        StandIn.Request list = StandIn.last("fxyCommunity/post/getPost");
        assertTrue(list.body.contains("\"postType\":\"3\"") && list.body.contains("\"filterPostId\":\"p3\""));
        assertTrue(phone.texts().containsAll(java.util.List.of("记录了一段剪纸的过程。", "8")));

        phone.tap("like_video_ll");
        assertTrue(StandIn.last("userBehavior/user-behavior-likes/insertAndUpdateLike").body.contains("\"contentType\":\"2\""));
        assertTrue(phone.texts().contains("9"));

        // a video under review (opened from "my page") plays alone, from its address
        phone = Phone.launch(CommunityContentActivity.class, "id", "p3", "status", "0").tap("img_content");
        assertEquals(com.lorreto.newfuxiyun.ui.community.video.NormalVideoPlayActivity.class, phone.current().getClass());
        assertEquals("http://res.example:51324/res/video/v3.mp4", phone.current().getIntent().getStringExtra("videoPlayUrl"));
    }

    // A video liked, then the next one's comments opened and closed: the liked video keeps its own like count.
    @Test
    public void closingAnotherVideosCommentsLeavesTheLikedVideosCount() {
        logIn("13800000000");
        String video = "{\"postId\":\"%s\",\"praise\":%d,\"reply\":1,\"postContent\":\"剪纸\",\"createBy\":\"13800000001\",\"postType\":\"3\","
                + "\"postImg\":[{\"imgUrl\":\"http://res.example:51324/res/video/v3.mp4\",\"videoCover\":\"http://res.example:51324/res/video/v3.png\",\"fileType\":\"2\"}]}";
        String page = "{\"resultCode\":\"00000000\",\"data\":{\"pageDataList\":[%s]}}";
        StandIn.answer("POST", "fxyCommunity/post/getPost", 200, String.format(page, String.format(video, "p3", 8) + "," + String.format(video, "p9", 3)));
        Phone phone = Phone.launch(VideoListPlayActivity.class, "id", "p3", "status", "1").tap("like_video_ll");
        android.widget.TextView liked = (android.widget.TextView) phone.find("like_video_tv");
        assertEquals("9", liked.getText().toString());

        StandIn.answer("POST", "fxyCommunity/post/getPost", 200, String.format(page, String.format(video, "p9", 3)));
        phone.drag("recycler_video_list", 0, -1000).tap("comment_ll").tap("dialog_bottomsheet_iv_close");
        assertTrue(sent("fxyCommunity/post/getPost", "\"postId\":\"p9\""));
        assertEquals("9", liked.getText().toString());
    }

    // Publish from the tab: the form's checks, the forum wheel, the post sent, the finished page.
    @Test
    public void publishingChecksTheFormThenPosts() {
        logIn("13800000000");
        Phone phone = MainJobsTest.main().tap("ll1");
        assertEquals(FatieActivity.class, phone.current().getClass());
        phone.tap("guanli");
        assertTrue(phone.toasts().contains("标题不能为空"));

        phone.type("et_title", "春天的老街巷").type("et_content", "今天去老街走了走。").tap("guanli");
        assertTrue(phone.toasts().contains("请选择一个论坛"));
        phone.tap("tv_select").tap("内容").tap("icon_sure").tap("guanli");
        StandIn.Request post = StandIn.last("fxyCommunity/post/toPosted");
        assertTrue(post.body.contains("\"forumType\":\"3\"") && post.body.contains("\"postTitle\":\"春天的老街巷\""));
        assertEquals(FatieFinishActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("春天的老街巷"));
    }

    // Two pictures picked in the gallery are uploaded first, then the post carries their addresses.
    @Test
    public void publishingUploadsThePickedPictures() {
        logIn("13800000000");
        // the picker takes no second open within 0.6 s of the first (as a finger can't)
        Phone phone = Phone.launch(FatieActivity.class).waitMs(700).pick("street.png", "gate.jpg").tap("iv_openAlbum");
        phone.allow().allow(); // the app's storage permission, then the gallery's own; the pictures are tapped in it
        assertEquals(FatieActivity.class, phone.current().getClass());

        phone.type("et_title", "老街的砖雕门楼").type("et_content", "门楼上的砖雕。").tap("tv_select").tap("icon_sure").tap("guanli");
        String upload = StandIn.last("fxyCommunity/batchUploadFile").body;
        assertTrue(upload, upload.contains("street.png") && upload.contains("gate.jpg"));
        String posted = StandIn.last("fxyCommunity/post/toPosted").body;
        assertTrue(posted, posted.matches("(?s).*\"postImg\":\\[\\{\"imgUrl\":\"http://res.example:51324/res/uploaded/\\d+/street.png\".*"
                + "\\{\"imgUrl\":\"http://res.example:51324/res/uploaded/\\d+/gate.jpg\".*"));
    }

    // A user without real-name verification is asked to verify before publishing.
    @Test
    public void publishingNeedsRealName() {
        logIn("13900000000");
        Phone phone = MainJobsTest.main().tap("ll1");
        assertTrue(phone.texts().contains("请先实名"));
        assertTrue(!started(phone, FatieActivity.class));
    }

    // My page with its counts and posts by state; another user's page and following them.
    @Test
    public void homePagesShowPostsAndFollow() {
        logIn("13800000000");
        Phone phone = Phone.launch(MyHomeActivity.class);
        assertTrue(phone.texts().containsAll(java.util.List.of("小张", "关注  2", "粉丝  3", "我的第一帖")));
        phone.tap("未通过").tap("iv_tip");
        assertNotNull(phone.findOrNull("随手拍"));
        assertTrue(phone.texts().contains("标题与内容不符"));
        phone.back().tap("随手拍");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("随手拍", "这是一张随手拍。", "审核未通过")));

        phone.back().tap("tv_guan");
        assertEquals(CommunityInterestActivity.class, phone.current().getClass());
        assertTrue(phone.texts().containsAll(java.util.List.of("全部关注", "阿杰", "已关注")));

        phone = Phone.launch(StrangerHomeActivity.class, "id", "13800000001");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("画画的小林", "爱画画", "关注 5     粉丝 12", "剪纸小视频")));
        assertFalse(phone.texts().contains("小张"));
        phone.tap("rl_guan");
        assertTrue(StandIn.last("userBehavior/user-behavior-follow/isFollow").body.contains("\"followId\":\"13800000001\""));
        assertTrue(phone.texts().contains("已关注"));
    }

    // On my page, a post is still shared after more posts were loaded.
    @Test
    public void myPageSharesAPostAfterLoadingMore() {
        logIn("13800000000");
        Phone phone = Phone.launch(MyHomeActivity.class).drag("我的第一帖", 0, -600);
        assertTrue(sent("fxyCommunity/post/getPost", "\"pageIndex\":2", "\"createBy\":\"13800000000\""));
        phone.waitMs(1000).tap("rl1"); // (the list takes no tap while its footer still says the load is done)
        assertTrue(phone.texts().contains("复制链接"));
    }

    // Another user's page asks the like state of each of their posts, not of the user.
    @Test
    public void strangerPageAsksTheLikeStateOfEachPost() {
        logIn("13800000000");
        Phone.launch(StrangerHomeActivity.class, "id", "13800000001");
        assertTrue(sent("userBehavior/user-behavior-likes/contentBeLike", "\"contentIds\":[\"p3\"]"));
        assertFalse(sent("userBehavior/user-behavior-likes/contentBeLike", "\"contentIds\":[\"13800000001\"]"));
    }

    // A new cover picked in the gallery is uploaded and saved as the page's background (the permission
    // granted, the user taps again: the page has no handler for the answer).
    @Test
    public void myPageTakesANewCover() {
        logIn("13800000000");
        Phone phone = Phone.launch(MyHomeActivity.class).pick("cover.jpg").tap("ll_1").tap("openAlbum_ll").allow();
        phone.tap("ll_1").tap("openAlbum_ll").allow();
        assertTrue(StandIn.last("fxyCommunity/batchUploadFile").body.contains("cover.jpg"));
        assertTrue(StandIn.last("userInfo/user-basic-info/insertUserInfo").body.matches("(?s).*\"backgroundImg\":\"http://res.example:51324/res/uploaded/\\d+/cover.jpg\".*"));
    }

    // The cover's upload answers after the user has closed my page: the cover is still saved, and nothing crashes.
    @Test
    public void aCoverUploadThatAnswersAfterThePageClosedIsSaved() {
        logIn("13800000000");
        Phone phone = Phone.launch(MyHomeActivity.class);
        MyHomeActivity page = (MyHomeActivity) phone.current();
        phone.back();
        assertTrue(page.isDestroyed());
        // what the upload's callback hands to the page once the stand-in has answered
        page.handler.sendMessage(page.handler.obtainMessage(10022, "http://res.example:51324/res/uploaded/1/cover.jpg"));
        phone.settle();
        assertTrue(sent("userInfo/user-basic-info/insertUserInfo", "\"backgroundImg\":\"http://res.example:51324/res/uploaded/1/cover.jpg\""));
    }

    // A search shows posts and users, and the word is kept in the history.
    @Test
    public void searchFindsPostsAndKeepsTheWord() {
        logIn("13800000000");
        Phone phone = Phone.launch(CommunitySearchActivity.class).type("tv_search_edit", "老街").tap("tv_search");
        assertTrue(StandIn.last("fxyCommunity/post/getPostSearch").body.contains("\"searchField\":\"老街\""));
        assertTrue(phone.texts().contains("剪纸小视频"));
        assertTrue(StandIn.last("userInfo/user-basic-info/searchUserInfo").body.contains("\"name\":\"老街\""));

        phone = Phone.launch(CommunitySearchActivity.class);
        assertTrue(phone.texts().contains("老街"));
    }

    // The message centre lists likes, and a comment there is answered.
    @Test
    public void messageCentreAnswersAComment() {
        logIn("13800000000");
        Phone phone = Phone.launch(MessageActivity.class);
        assertTrue(phone.texts().containsAll(java.util.List.of("画画的小林", "了你的帖子")));
        phone.tap("评论").tap("ll_replay").type("et_input_message", "谢谢").tap("tv_send");
        StandIn.Request reply = StandIn.last("userBehavior/user-behavior-comment-replay/insertCommentReplay");
        assertTrue(reply.body.contains("\"content\":\"谢谢\"") && reply.body.contains("\"commentId\":\"c5\""));
        assertTrue(phone.toasts().contains("评论成功"));
    }

    // A reply box open when the system recreates the screen (the phone turned, or the app's process ended) is let
    // go, as no one is left to send its words; a new one sends the reply.
    @Test
    public void aReplyBoxOpenWhenTheSystemRecreatesTheScreenGivesWayToANewOne() {
        logIn("13800000000");
        Phone phone = Phone.launch(MessageActivity.class).tap("评论").tap("ll_replay");
        phone.current().recreate();
        assertNull(phone.settle().findOrNull("et_input_message"));
        phone.tap("评论").tap("ll_replay").type("et_input_message", "谢谢").tap("tv_send");
        assertTrue(StandIn.last("userBehavior/user-behavior-comment-replay/insertCommentReplay").body.contains("\"content\":\"谢谢\""));
    }

    // After a reply with a picture, the next reply (words only) is sent as well.
    @Test
    public void messageCentreSendsTheReplyAfterOneWithAPicture() {
        logIn("13800000000");
        Phone phone = Phone.launch(MessageActivity.class).tap("评论").pick("reply.jpg").tap("ll_replay").tap("iv_input_pic").allow();
        phone.tap("iv_input_pic").allow(); // (the screen has no handler for the permission's answer: the user taps again)
        phone.type("et_input_message", "看这张").tap("tv_send");
        assertTrue(StandIn.last("fxyCommunity/batchUploadFile").body.contains("reply.jpg"));

        phone.tap("ll_replay").type("et_input_message", "还有一句").tap("tv_send");
        java.util.List<StandIn.Request> replies = StandIn.requests("userBehavior/user-behavior-comment-replay/insertCommentReplay");
        assertEquals(2, replies.size());
        assertTrue(replies.get(0).body.matches("(?s).*\"imgContent\":\"http://res.example:51324/res/uploaded/\\d+/reply.jpg\".*"));
        assertTrue(replies.get(1).body.contains("\"content\":\"还有一句\""));
    }

    // Without WeChat on the phone the customer-service chat is not opened (nothing is handed on).
    @Test
    public void weChatServiceNeedsWeChat() {
        Phone phone = Phone.launch(CommunitySearchActivity.class);
        int before = phone.startedIntents().size();
        WXUtil.getWxGuest(phone.current());
        phone.settle();
        assertEquals(before, phone.startedIntents().size());
    }

    // A video's share poster carries a QR code of the share link; its save button puts the poster in Pictures.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // (the gallery decodes the saved picture)
    public void sharePosterIsSavedToPictures() {
        logIn("13800000000");
        Phone phone = Phone.launch(VideoListPlayActivity.class, "id", "p3", "status", "1").tap("share_video_tv");
        assertTrue(phone.texts().containsAll(java.util.List.of("剪纸小视频", "记录了一段剪纸的过程。")));
        assertNotNull(((android.widget.ImageView) phone.find("share_qrcode_img")).getDrawable());
        phone.tap("share_qrcode_img").tap("保存图片");
        assertTrue(phone.toasts().contains("图片已保存"));
        File saved = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "伏羲云");
        assertEquals(1, saved.listFiles().length);
    }

    // Scrolled on to the next video, its share poster's link and the forward name that post, not the one the list opened with.
    @Test
    public void aScrolledToVideoIsSharedAsItself() throws Exception {
        logIn("13800000000");
        String video = "{\"postId\":\"%s\",\"postTitle\":\"%s\",\"postContent\":\"%s\",\"createBy\":\"13800000001\",\"postNikename\":\"画画的小林\","
                + "\"postPfp\":\"http://res.example:51324/res/avatar/13800000001.png\",\"postType\":\"3\","
                + "\"postImg\":[{\"imgUrl\":\"http://res.example:51324/res/video/v3.mp4\",\"videoCover\":\"http://res.example:51324/res/video/v3.png\",\"fileType\":\"2\"}]}";
        StandIn.answer("POST", "fxyCommunity/post/getPost", 200, "{\"resultCode\":\"00000000\",\"data\":{\"pageDataList\":["
                + String.format(video, "p3", "剪纸小视频", "记录了一段剪纸的过程。") + "," + String.format(video, "p9", "竹编小视频", "竹编的手艺。") + "]}}");
        Phone phone = Phone.launch(VideoListPlayActivity.class, "id", "p3", "status", "1").drag("recycler_video_list", 0, -1000);
        assertTrue(phone.texts().contains("竹编的手艺。"));
        phone.tap("share_video_tv");
        assertTrue(phone.texts().contains("竹编小视频"));
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) phone.find("share_qrcode_img")).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertTrue(link, link.contains("lorreto://picture?id=p9&title="));
        phone.tap("share_qrcode_img").tap("微信");
        assertTrue(sent("userBehavior/user-behavior-forward/insertForward", "\"contentId\":\"p9\""));
    }

    // Pictures shared to another app are downloaded first and handed on as the app's FileProvider addresses.
    @Test
    public void picturesForSharingAreDownloaded() {
        Phone phone = Phone.launch(CommunitySearchActivity.class);
        ArrayList<android.net.Uri> got = new ArrayList<>();
        new BatchImageDownloader(phone.current()).downloadImage(java.util.List.of("http://res.example:51324/res/post/p2a.png"),
                new BatchImageDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(ArrayList<android.net.Uri> uris, ArrayList<String> filePath) {
                        got.addAll(uris);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
        phone.waitMs(500);
        assertNotNull(StandIn.last("res/post/p2a.png"));
        assertEquals(1, got.size());
        assertEquals("com.lorreto.newfuxiyun.fileProvider", got.get(0).getAuthority());
    }
}
