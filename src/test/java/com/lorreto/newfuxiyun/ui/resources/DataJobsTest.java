/*
 * Launches the data screens by class name through Phone, acts on them as a user would, and checks
 * toasts, texts and started screens together with the requests StandIn recorded. Replies are
 * changed per test with StandIn.answer, often between launching a screen and the next gesture, so
 * a first load and a later load or refresh get different answers. Before each test the preferences
 * are refreshed, a store name is stored and storage and camera permissions are granted; pick
 * writes a real file into the app's files directory and hands it to the screen's file picker.
 */
package com.lorreto.newfuxiyun.ui.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;


import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter.FileItems;
import com.lorreto.newfuxiyun.utils.ChunkSpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The data part's screens behind the data tab, started as the tab's buttons start them: uploading,
 * a resource's info, sale, processing, the older upload and the showcase video.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataJobsTest {
    /**
     * Prefix of the activity class names; tests append the rest, such as
     * upload4chunk.Chunk2Activity.
     */
    private static final String APP = "com.lorreto.newfuxiyun.ui.resources.activity.";

    @Before
    public void loggedInWithAStore() {
        DataPhone.fresh(true);
        // The store name is expected later in the older upload's request body.
        SpUtils.getInstance().put("STORE_NAME", "张三的数据小店");
        // Granted up front so most screens need no permission step; one test denies storage again
        // to walk through the allow step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Picks a file of this name and size (a small picture for .png) in the system's file picker that the screen opened. */
    static File pick(Phone phone, String name, int bytes) throws IOException {
        // The file lives in the current screen's files directory so the screen can read it by
        // path.
        File f = new File(phone.current().getFilesDir(), name);
        // A .png gets a real 40 by 30 PNG and bytes is ignored, so tests pass 0; other names get a
        // file of exactly bytes length.
        if (name.endsWith(".png")) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else {
            try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
                // setLength sizes the file without writing content, so 10 gives a 10-byte file.
                raf.setLength(bytes);
            }
        }
        // The 500 ms wait lets the upload that the pick starts run before the test looks.
        phone.pick(f.getPath()).waitMs(500);
        return f;
    }

    @Test
    public void uploadsAPickedFileInChunksAndOpensItsInfo() throws Exception {
        Phone phone = Phone.launch(APP + "upload4chunk.Chunk2Activity");
        // The list already holds an earlier upload before anything is picked.
        assertTrue(phone.texts().contains("古城墙老照片.png"));

        phone.tap("selectFile").tap("选择文件");
        File picked = pick(phone, "城门夜景.png", 0);

        assertTrue(phone.texts().toString(), phone.texts().contains("城门夜景.png") && phone.texts().contains("上传成功"));
        StandIn.Request sent = StandIn.last("resource/upload/file-fragmente-upload");
        // A small picture fits in one chunk, so the query names chunk 1 of 1.
        assertTrue(sent.query, sent.query.contains("accountId=13800000000") && sent.query.contains("chunkNumber=1&totalNumber=1"));
        assertTrue(sent.body, sent.body.contains("(" + picked.length() + " bytes"));
        // BigInteger(1, digest) reads the 16 MD5 bytes as a positive number and %032x pads it back
        // to 32 hex digits, so leading zero bytes are kept.
        String md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(java.nio.file.Files.readAllBytes(picked.toPath()))));
        assertTrue(sent.query, sent.query.contains("md5=" + md5));

        phone.tap("完善");
        assertEquals("ResourcePerfectActivity", phone.current().getClass().getSimpleName());
        // The info screen gets the uploaded file's resource id, 4103, as a string extra.
        assertEquals("4103", phone.current().getIntent().getStringExtra("resourceID"));
    }

    @Test
    public void anUploadedDocumentWithoutACoverOpensItsInfo() {
        Phone phone = Phone.launch(APP + "upload4chunk.Chunk2Activity");
        // The document row without a cover still has its own link to the info screen, here for
        // resource 4102.
        phone.tap("tv_go_perfect_resource#2");
        assertEquals("ResourcePerfectActivity", phone.current().getClass().getSimpleName());
        assertEquals("4102", phone.current().getIntent().getStringExtra("resourceID"));
    }

    @Test
    public void aFileOfAnUnknownKindIsNotUploaded() throws Exception {
        Phone phone = Phone.launch(APP + "upload4chunk.Chunk2Activity");
        phone.tap("selectFile").tap("选择文件");
        pick(phone, "notes.xyz", 10);

        assertTrue(phone.toasts().contains("暂不支持该文件上传"));
        // last returns null here, so no chunk was sent for the .xyz file.
        assertNull(StandIn.last("resource/upload/file-fragmente-upload"));
    }

    @Test
    public void aFileQueuedBehindOneOfAnUnknownKindIsStillUploaded() throws Exception {
        Phone phone = Phone.launch(APP + "upload4chunk.Chunk2Activity");
        File notes = new File(phone.current().getFilesDir(), "notes.xyz");
        java.nio.file.Files.write(notes.toPath(), new byte[10]);
        // Both files are picked in one go, the unknown kind first.
        phone.tap("selectFile").tap("选择文件").pick(notes.getPath(), "城门夜景.png").waitMs(500);

        assertTrue(phone.toasts().contains("暂不支持该文件上传"));
        // The refusal of notes.xyz must not stop the queue: the .png behind it is still sent.
        assertNotNull(StandIn.last("resource/upload/file-fragmente-upload"));
        assertTrue(phone.texts().toString(), phone.texts().contains("城门夜景.png") && phone.texts().contains("上传成功"));
    }

    @Test
    public void aPausedUploadComesBackAndGoesOnFromItsNextChunk() throws Exception {
        File big = new File(RuntimeEnvironment.getApplication().getFilesDir(), "航拍.mp4");
        try (RandomAccessFile raf = new RandomAccessFile(big, "rw")) {
            // 6 MiB, so the upload is split into two chunks, as totalNumber=2 in the query below
            // shows.
            raf.setLength(6 * 1024 * 1024);
        }
        FileItems paused = new FileItems();
        paused.setUrl(big.getPath());
        paused.setFileName(big.getName());
        // This entry is stored before the screen starts, with status "3", index "2" and progress
        // 83, so the screen has to read it back from ChunkSpUtils.
        paused.setStatus("3");
        paused.setIndex("2");
        paused.setProgress(83);
        ChunkSpUtils.getInstance().putChunk(paused);

        Phone phone = Phone.launch(APP + "upload4chunk.Chunk2Activity");
        assertTrue(phone.texts().toString(), phone.texts().contains("上传暂停"));

        phone.tap("继续上传").waitMs(1000);

        List<StandIn.Request> chunks = StandIn.requests("resource/upload/file-fragmente-upload");
        // Exactly one request: resuming at index 2 sends only chunk 2 of 2 and does not resend
        // chunk 1.
        assertEquals(1, chunks.size());
        assertTrue(chunks.get(0).query, chunks.get(0).query.contains("chunkNumber=2&totalNumber=2"));
        assertTrue(phone.texts().contains("上传成功"));
    }

    @Test
    public void aPausedUploadWhoseFileIsGoneStillShowsTheQueue() {
        FileItems paused = new FileItems();
        // The path names a file that is never created.
        paused.setUrl(new File(RuntimeEnvironment.getApplication().getFilesDir(), "已删除.mp4").getPath());
        paused.setFileName("已删除.mp4");
        paused.setStatus("3");
        paused.setIndex("2");
        paused.setProgress(40);
        ChunkSpUtils.getInstance().putChunk(paused);

        Phone phone = Phone.launch(APP + "upload4chunk.Chunk2Activity");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("已删除.mp4", "上传暂停")));
    }

    @Test
    public void completesAResourcesInfoAndSavesIt() {
        Phone phone = Phone.launch(APP + "ResourcePerfectActivity", "resourceStatus", "1", "resourceID", "4101");
        phone.tap("保存");
        // Saving with nothing filled in stops at the category check.
        assertTrue(phone.toasts().contains("类别不能为空"));

        // The short wait lets the category choice land before the classification popup is opened.
        phone.tap("category_sp").tap("文化资源数据").waitMs(100)
                .tap("classic_sp");
        // A background on firstSpinner's parent shows the popup is drawn over the form.
        assertNotNull("the popup covers the form", ((View) phone.find("firstSpinner").getParent()).getBackground());
        phone.tap("历史文化").tap("古建筑")
                .tap("classic_level2").tap("城墙")
                .tap("selectWorkType").tap("摄影作品")
                .type("resourceName", "古城墙老照片")
                .type("resource_describes", "明代城墙东段")
                .tap("+自定义标签").type("tips_content", "城墙，老照片").tap("确定")
                .tap("未拥有版权证明")
                .tap("保存");

        String body = StandIn.last("resource/resource/updateResMsg").body;
        // Worked case: the three classification picks are sent as "11,12,13", the tags typed as
        // "城墙，老照片" with a full-width comma arrive as "城墙,老照片", and resourceStatus goes from the
        // launched "1" to "2".
        for (String field : new String[] {"\"resourceId\":4101", "\"collectionType\":\"1\"", "\"classIfication\":\"11,12,13\"",
                "\"workBelong\":\"w1\"", "\"label\":\"城墙,老照片\"", "\"describes\":\"明代城墙东段\"", "\"isHave\":\"1\"", "\"resourceStatus\":\"2\""}) {
            assertTrue(field + " in " + body, body.contains(field));
        }
        // After saving, the info screen is gone, or no screen is current at all.
        assertTrue(phone.current() == null || !phone.current().getClass().getSimpleName().equals("ResourcePerfectActivity"));
    }

    @Test
    public void savingAResourceKeepsItsCopyrightStatusAndProofs() {
        // Launched without resourceStatus; saving straight away must send back the stored isHave
        // and both proof paths, joined by a comma.
        Phone phone = Phone.launch(APP + "ResourcePerfectActivity", "resourceID", "4104");
        phone.tap("保存");
        String body = StandIn.last("resource/resource/updateResMsg").body;
        assertTrue(body, body.contains("\"isHave\":\"3\"") && body.contains("\"resourceId\":4104"));
        assertTrue(body, body.contains("\"copyrightProve\":\"resource/4104-proof.png,resource/4104-back.png\""));
    }

    @Test
    public void attachmentsPickedTogetherAreUploadedOnceStorageIsAllowed() throws Exception {
        // Storage is denied first so that the picker goes through allow() before the files are
        // chosen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone phone = Phone.launch(APP + "ResourcePerfectActivity", "resourceStatus", "1", "resourceID", "4101");
        File contract = new File(phone.current().getFilesDir(), "委托合同.pdf");
        File licence = new File(phone.current().getFilesDir(), "授权书.pdf");
        // A real PDF is copied under two names so both picked files have content.
        Files.copy(new File("stubs/server/data/home/p401.pdf").toPath(), contract.toPath());
        Files.copy(contract.toPath(), licence.toPath());
        phone.tap("upload_fujian").tap("选择文件").allow().pick(contract.getPath(), licence.getPath());

        // Both names must turn up among the file-upload-picture requests, whether in one request
        // or several.
        String sent = StandIn.requests("resource/upload/v1/file-upload-picture").toString();
        assertTrue(sent, sent.contains("委托合同.pdf") && sent.contains("授权书.pdf"));
    }

    @Test
    public void listsResourcesToCompleteAndCompletedWithTheirCounts() {
        Phone phone = Phone.launch(APP + "ResourceManageActivity");
        // Each tab label carries its count, 2 and 1 here, in brackets.
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("待完善(2)", "已完善(1)", "古城墙老照片", "县志扫描件", "去完善")));

        phone.tap("已完善(1)").tap("编辑");
        assertEquals("ResourcePerfectActivity", phone.current().getClass().getSimpleName());
        // Editing the completed entry opens the info screen for 4001 with its saved fields already
        // filled in.
        assertEquals("4001", phone.current().getIntent().getStringExtra("resourceID"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("石桥修缮视频", "历史文化/古建筑", "桥梁", "古石桥修缮前后的记录视频")));
    }

    // The lists come back when the system recreates the screen (the phone turned, or the app's process ended).
    @Test
    public void resourcesToCompleteComeBackWhenTheSystemRecreatesTheScreen() {
        Phone phone = Phone.launch(APP + "ResourceManageActivity");
        // recreate() rebuilds the activity the way the system would; the lists must load again
        // into the new instance.
        phone.current().recreate();
        // settle and a one-second wait let the reload finish before the texts are read.
        assertTrue(phone.settle().waitMs(1000).texts().toString(), phone.texts().contains("古城墙老照片"));
    }

    @Test
    public void aLoadMoreReplyWithoutDataLeavesTheListAsItWas() {
        // First page: pages is 2 and total 3 with one record, so a second page is there to load.
        String page = "{\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":{\"total\":\"3\",\"pages\":2,\"records\":[{\"resourceId\":4101,\"resourceName\":\"古城墙老照片\",\"resourceType\":\"1\",\"resourceStatus\":\"1\"}]}}";
        StandIn.answer("POST", "resource/resource/v2/selectResourceMessage", 200, page);
        Phone phone = Phone.launch(APP + "ResourceManageActivity");
        // Set after launch, so only the load-more request gets the reply with null data.
        StandIn.answer("POST", "resource/resource/v2/selectResourceMessage", 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":null}");
        // Dragging up from the row scrolls to the end and asks for the next page.
        phone.drag("古城墙老照片", 0, -700).waitMs(500);
        // pageIndex 2 confirms the load-more request was made; the first page's row must survive
        // the empty reply.
        assertTrue(StandIn.last("resource/resource/v2/selectResourceMessage").body.contains("\"pageIndex\":2"));
        assertTrue(phone.texts().toString(), phone.texts().contains("古城墙老照片"));
    }

    @Test
    public void aLoadMoreThatFailsAsksForTheSamePageAgain() {
        String page = "{\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":{\"total\":\"2\",\"pages\":2,\"records\":[{\"resourceId\":%s,\"resourceName\":\"%s\",\"resourceType\":\"1\",\"resourceStatus\":\"1\"}]}}";
        StandIn.answer("POST", "resource/resource/v2/selectResourceMessage", 200, String.format(page, 4101, "古城墙老照片"));
        Phone phone = Phone.launch(APP + "ResourceManageActivity");
        // The first load-more fails with 500; the 2.5-second wait lets that failure be handled.
        StandIn.answer("POST", "resource/resource/v2/selectResourceMessage", 500, "{}");
        phone.drag("古城墙老照片", 0, -700).waitMs(2500);
        // The second drag gets a good reply, and 县志扫描件 shows up only if the list asks again after
        // the failed try.
        StandIn.answer("POST", "resource/resource/v2/selectResourceMessage", 200, String.format(page, 4102, "县志扫描件"));
        phone.drag("古城墙老照片", 0, -700).waitMs(500);
        assertTrue(phone.texts().toString(), phone.texts().contains("县志扫描件"));
    }

    @Test
    public void aRefreshThatFailsLeavesNoRowOfTheEmptiedList() {
        Phone phone = Phone.launch(APP + "ResourceManageActivity");
        StandIn.answer("POST", "resource/resource/v2/selectResourceMessage", 500, "{}");
        // Dragging down pulls to refresh, which now fails.
        phone.drag("古城墙老照片", 0, 700);
        // a row still shown over the emptied list crashed when its cover was tapped
        assertFalse(phone.texts().toString(), phone.texts().contains("古城墙老照片"));
    }

    @Test
    public void resourceCountsThatFailLeaveNoLoadingOverTheScreen() {
        StandIn.answer("POST", "resource/resource/v2/selectResourceMessage", 500, "{}");
        // Both a 500 and a reply with null data must end with progress_rl gone.
        assertNull(Phone.launch(APP + "ResourceManageActivity").findOrNull("progress_rl"));

        StandIn.answer("POST", "resource/resource/v2/selectResourceMessage", 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":null}");
        assertNull(Phone.launch(APP + "ResourceManageActivity").findOrNull("progress_rl"));
    }

    @Test
    public void putsAResourceOnSaleAtAPrice() {
        Phone phone = Phone.launch(APP + "DataTradeActivity");
        // Submitting checks the agreement before the price: first the disclaimer toast, then, once
        // readAndAgree_ll is ticked, the empty-price toast.
        phone.tap("去定价").tap("提交");
        assertTrue(phone.toasts().contains("您还未同意委托免责条款"));
        phone.tap("readAndAgree_ll").tap("提交");
        assertTrue(phone.toasts().contains("价格不能是空"));

        // The short wait lets the trade way choice land before 发行权 is tapped.
        phone.type("goods_price", "88").tap("trade_way_sp").tap("转让").waitMs(100).tap("发行权").tap("提交");

        String body = StandIn.last("resource/resource/priceResMsg").body;
        // Worked case: the typed "88" is sent as the number 88.0, and equityType keeps a trailing
        // comma, "1,2,".
        for (String field : new String[] {"\"resourceId\":4001", "\"targetOffer\":88.0", "\"feeType\":\"2\"", "\"dealType\":\"2\"", "\"equityType\":\"1,2,\""}) {
            assertTrue(field + " in " + body, body.contains(field));
        }
        assertTrue(phone.toasts().contains("已提交，等待审核"));
        // Submitting keeps the user on the sale screen.
        assertEquals("DataTradeActivity", phone.current().getClass().getSimpleName());
    }

    @Test
    public void aPriceOfOnlyAPointIsRefused() {
        Phone phone = Phone.launch(APP + "DataTradeActivity");
        // A lone point is no number, so it gets the same toast as an empty price and nothing is
        // sent.
        phone.tap("去定价").tap("readAndAgree_ll").type("goods_price", ".").tap("提交");
        assertTrue(phone.toasts().contains("价格不能是空"));
        assertNull(StandIn.last("resource/resource/priceResMsg"));
    }

    @Test
    public void revokesAResourceOnSaleWithAReason() {
        Phone phone = Phone.launch(APP + "DataTradeActivity");
        // Confirming with an empty reason only shows a toast.
        phone.tap("申请撤销").tap("确定");
        assertTrue(phone.toasts().contains("请填写撤销原因"));

        phone.type("tips_content", "不再出售").tap("确定");

        String body = StandIn.last("resource/resource/revokeResourceMessage").body;
        // The reason goes out with resource 4002, the entry that 申请撤销 was tapped on.
        assertTrue(body, body.contains("\"resourceId\":4002") && body.contains("\"revokeReason\":\"不再出售\""));
        assertTrue(phone.toasts().contains("已撤销待审核"));
    }

    @Test
    public void aSearchAfterComingBackAsksOnceForEachOpenTab() {
        // The test goes to pricing and back first; the newline in the typed text submits the
        // search.
        Phone phone = Phone.launch(APP + "DataTradeActivity").tap("去定价").back();
        phone.type("trade_et_search_content", "城门\n");
        // Two requests carry the search word: one per open tab, none doubled after coming back.
        assertEquals(2, StandIn.requests("resource/resource/selectResourceTrade").stream().filter(r -> r.body.contains("城门")).count());
    }

    @Test
    public void eachSaleTabAsksForItsStatusCodes() {
        Phone phone = Phone.launch(APP + "DataTradeActivity");
        // Across the tabs loaded at start and the two tapped, each of the five status sets below
        // must be asked for; "6" shows up in two of them.
        phone.tap("定价成功").tap("资源撤销");

        List<StandIn.Request> asked = StandIn.requests("resource/resource/selectResourceTrade");
        String bodies = asked.toString();
        for (String codes : new String[] {"[\"0\"]", "[\"1\"]", "[\"2\",\"6\"]", "[\"3\"]", "[\"4\",\"5\",\"6\",\"7\",\"8\"]"}) {
            assertTrue(codes + " in " + bodies, bodies.contains("\"publishStatus\":" + codes));
        }
    }

    @Test
    public void showsWhyPricingFailed() {
        Phone phone = Phone.launch(APP + "DataTradeActivity");
        // Tapping that entry's status shows the failure reason from the list reply.
        phone.tap("tv_data_trade_status#3");
        assertTrue(phone.texts().toString(), phone.texts().contains("失败原因：价格与同类资源相差过大，请调整后重新定价"));
    }

    @Test
    public void olderUploadScreenSendsPickedFilesWithTheStore() throws Exception {
        Phone phone = Phone.launch(APP + "ResourceUploadActivity");
        assertTrue(phone.texts().contains("古城墙老照片.png"));
        phone.tap("resource_upload_icon");
        // The upload icon opens the multi-file upload screen.
        assertEquals("MultipleSingleFileUploadsActivity", phone.current().getClass().getSimpleName());

        phone.tap("selectFile").tap("选择文件");
        pick(phone, "dengta.png", 0);
        // The longer wait lets the older upload's request finish.
        phone.waitMs(1500);

        String body = StandIn.last("resource/upload/v1/file-upload").body;
        // The body holds the account, the store name set before each test, and the file as
        // files=@name.
        assertTrue(body, body.contains("accountId=13800000000") && body.contains("storeName=张三的数据小店") && body.contains("files=@dengta.png"));
        assertTrue(phone.texts().contains("上传成功"));
    }

    @Test
    public void olderUploadScreenCompletesTheTappedFileAfterAFileAboveItIsDeleted() throws Exception {
        Phone phone = Phone.launch(APP + "ResourceUploadActivity").tap("resource_upload_icon");
        phone.tap("selectFile").tap("选择文件");
        pick(phone, "dengta.png", 0);
        phone.waitMs(1500);
        // Set after dengta.png went through, so only qiao.png's upload fails.
        StandIn.answer("POST", "resource/upload/v1/file-upload", 500, "{}");
        phone.tap("selectFile").tap("选择文件");
        pick(phone, "qiao.png", 0);
        phone.waitMs(1500).tap("删除"); // the file that failed, at the top
        // With the failed row above it deleted, 完善 must still act on dengta.png and pass 4104, the
        // id its upload received.
        phone.tap("完善"); // dengta.png, uploaded as resource 4104
        List<android.content.Intent> started = phone.startedIntents();
        // The last started intent is the one 完善 sent.
        assertEquals("4104", started.get(started.size() - 1).getStringExtra("resourceID"));
    }

    @Test
    public void olderUploadPopupSendsEveryPickedPictureAndSaysWhenItFails() {
        // Set before launch so every upload from this screen fails.
        StandIn.answer("POST", "resource/upload/v1/file-upload", 500, "{}");
        Phone phone = Phone.launch(APP + "ResourceUploadActivity").tap("resource_upload_icon").back();
        // Both pictures are picked before the album is opened, so the popup gets both at once.
        phone.tap("upload_preview_img").pick("street.png", "gate.jpg").tap("openAlbum_ll").allow();
        phone.tap("sure_upload");

        String body = StandIn.last("resource/upload/v1/file-upload").body;
        assertTrue(body, body.contains("files=@street.png") && body.contains("files=@gate.jpg"));
        assertTrue(phone.toasts().contains("上传失败"));
        // The uploading notice must be gone once the failure is reported.
        assertFalse(phone.texts().contains("正在上传请稍后"));
    }

    @Test
    public void playsAShowcaseVideo() {
        Phone phone = Phone.launch(APP + "VideoPlayActivity", "resourceId", "301");
        assertTrue(phone.texts().contains("数据确权介绍"));
        // The request's query is id=301, the resourceId the screen was launched with.
        assertEquals("301", StandIn.last("app/videoManage/getVideoManageById").query.replace("id=", ""));

        Phone missing = Phone.launch(APP + "VideoPlayActivity", "resourceId", "999");
        // An id with no video shows the 视频不存在 toast.
        assertTrue(missing.toasts().contains("视频不存在"));
    }

    @Test
    public void aShowcaseVideoThatFailsToLoadSaysSo() {
        StandIn.answer("GET", "app/videoManage/getVideoManageById", 500, "{}");
        Phone phone = Phone.launch(APP + "VideoPlayActivity", "resourceId", "301");
        assertTrue(phone.toasts().contains("视频加载失败"));
        // The loading view video_ll_progress must not remain after the failure.
        assertNull(phone.findOrNull("video_ll_progress"));
    }
}
