/*
 * Converts an EbookDetailsEntity response into the reader's models: a CollBookBean for the book
 * and a list of BookChapterBean for its chapters. Every value is taken from the first element of
 * the response's data list, so both methods need at least one element there. Each method first
 * logs the whole response as JSON.
 */
package com.lorreto.newfuxiyun.ui.jiuyue;

import android.util.Log;

import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.jiuyue.model.BookChapterBean;
import com.lorreto.newfuxiyun.ui.jiuyue.model.CollBookBean;
import com.lorreto.newfuxiyun.utils.MD5Utils;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;

public class CoverDataUtil {


    //TXT书详情数据转换成阅读展示的
    public static CollBookBean converBookData(EbookDetailsEntity res) {
        Log.e("CoverDataUtil", "converBookData: " + new Gson().toJson(res));
        CollBookBean collBookBean = new CollBookBean();


        // The book id is the numeric txt id as text; converChapterData gives each chapter the same
        // value as its bookId, which links the two results.
        collBookBean.set_id(String.valueOf(res.getData().get(0).getTxtId()));

        collBookBean.setAuthor(res.getData().get(0).getAuthor());
        collBookBean.setChaptersCount(res.getData().get(0).getChapts().size());
        collBookBean.setCover(res.getData().get(0).getConImg());
        //默认都有书源
        collBookBean.setHasCp(true);
        collBookBean.setIsLocal(false);
        collBookBean.setIsUpdate(true);
        // The last chapter sits at count - 1, so 12 chapters read index 11. A book with zero
        // chapters has no last chapter set.
        if (collBookBean.getChaptersCount() > 0) {
            collBookBean.setLastChapter(res.getData().get(0).getChapts().get((collBookBean.getChaptersCount()-1)).getChapterTitle());
        }
        collBookBean.setShortIntro(res.getData().get(0).getIntrod());


        return collBookBean;
    }


    //章节数据转换成阅读展示的
    public static ArrayList<BookChapterBean> converChapterData(EbookDetailsEntity res) {
        Log.e("CoverDataUtil", "converChapterData: " + new Gson().toJson(res));

        ArrayList<BookChapterBean> bookChapters = new ArrayList<>();


        // With no scheduler given, fromIterable and subscribe run synchronously on the calling
        // thread in list order, so the list is complete when it is returned.
        Observable.fromIterable(res.getData().get(0).getChapts())
                .subscribe(chapts -> {

                    BookChapterBean bookChapterBean = new BookChapterBean();
                    Log.e("CoverDataUtil", "converChapterData setLink: "+chapts.getChapterId() );
                    // The link is the chapter id as text, and the id below is derived from it, so
                    // equal chapter ids give equal ids.
                    bookChapterBean.setLink(String.valueOf(chapts.getChapterId()));
                    bookChapterBean.setTitle(chapts.getChapterTitle());
                    //因为没有ID，使用link的Md5为ID
                    bookChapterBean.setId(MD5Utils.strToMd5By16(bookChapterBean.getLink()));
                    bookChapterBean.setBookId(String.valueOf(res.getData().get(0).getTxtId()));
                    bookChapters.add(bookChapterBean);

                });

        return bookChapters;
    }
}
