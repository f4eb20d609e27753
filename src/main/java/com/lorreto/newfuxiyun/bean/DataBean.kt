/*
 * Holds the data classes that Gson fills from JSON, nested inside one object so callers name them
 * as DataBean.X. Each @SerializedName pins the JSON key, so a Kotlin property can be renamed
 * without changing how the JSON is read. Every class implements Serializable, down to the
 * innermost one, because Java serialization of an outer instance only succeeds when each nested
 * value is serializable too.
 */
package com.lorreto.newfuxiyun.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

object DataBean {

    /**
     * All four properties are nullable, so an item still builds when values are missing. Note that
     * cover is an Int rather than a string.
     */
    data class RecommendItem(
        @SerializedName("title")
        val title: String?,
        @SerializedName("cover")
        val cover: Int?,
        @SerializedName("introduce")
        val introduce: String?,
        @SerializedName("author")
        val author: String?
    ):Serializable

    /**
     * Wraps a reply, with resultCode and resultMsg reporting the outcome and data carrying the
     * book. Gson sets fields reflectively and does not call the constructor, so a key absent from
     * the JSON leaves even these non-null properties null at runtime.
     */
    data class BookDetailResponse(
        @SerializedName("resultCode")
        val resultCode: String,
        @SerializedName("resultMsg")
        val resultMsg: String,
        @SerializedName("data")
        val `data`: Data
    ) : Serializable {
        data class Data(
            @SerializedName("publishTime")
            val publishTime: Int,
            @SerializedName("image")
            val image: String,
            @SerializedName("txtName")
            val txtName: String,
            @SerializedName("chapts")
            val chapts: List<Chapt>,
            @SerializedName("tagId")
            val tagId: String,
            @SerializedName("cpId")
            val cpId: Int,
            @SerializedName("author")
            val author: String,
            @SerializedName("count")
            val count: Int,
            @SerializedName("introd")
            val introd: String,
            @SerializedName("txtId")
            val txtId: Int,
            @SerializedName("sale")
            val sale: Double,
            @SerializedName("conDetailImg")
            val conDetailImg: String,
            @SerializedName("catalogId")
            val catalogId: String,
            @SerializedName("qrCode")
            val qrCode: String,
            @SerializedName("contentProper")
            val contentProper: String,
            @SerializedName("alias")
            val alias: String,
            @SerializedName("txtPrice")
            val txtPrice: Double,
            @SerializedName("publishOrg")
            val publishOrg: String,
            @SerializedName("firstLetter")
            val firstLetter: String
        ):Serializable {
            /**
             * The chapts list itself is flat, and any hierarchy has to be rebuilt from
             * parentChapterId, levell and isParent. isParent is a String rather than a Boolean.
             * xmlId is a Double, so a fractional JSON number parses into it.
             */
            data class Chapt(
                @SerializedName("chapterImg")
                val chapterImg: String,
                @SerializedName("txtId")
                val txtId: Int,
                @SerializedName("isParent")
                val isParent: String,
                @SerializedName("chapterId")
                val chapterId: Int,
                @SerializedName("htmlUrl")
                val htmlUrl: String,
                @SerializedName("levell")
                val levell: Int,
                @SerializedName("chapterTitle")
                val chapterTitle: String,
                @SerializedName("xmlId")
                val xmlId: Double,
                @SerializedName("parentChapterId")
                val parentChapterId: Int,
                @SerializedName("tjurl")
                val tjurl: String
            ):Serializable
        }
    }

    /**
     * Matches a JSON object whose qikanMarks key holds an array, with one QikanMark per element.
     */
    data class QikanMarks(
        @SerializedName("qikanMarks")
        val qikanMarks: List<QikanMark>
    ) : Serializable {
        data class QikanMark(
            @SerializedName("qikanName")
            val qikanName: String,
            @SerializedName("mark")
            val mark: Mark
        ) : Serializable {
            /**
             * created is a Long, so values above 2,147,483,647 parse without overflowing.
             */
            data class Mark(
                @SerializedName("bookId")
                val bookId: String,
                @SerializedName("created")
                val created: Long,
                @SerializedName("href")
                val href: String,
                @SerializedName("locations")
                val locations: Locations,
                @SerializedName("title")
                val title: String
            ) : Serializable {
                /**
                 * Exists only to mirror the nested JSON shape {"locations":{"cfi":"..."}}, which
                 * holds a single cfi string.
                 */
                data class Locations(
                    @SerializedName("cfi")
                    val cfi: String
                ) : Serializable
            }
        }
    }


}
