package com.lorreto.newfuxiyun.ui.resources.activity.face;

import com.lorreto.newfuxiyun.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident ID number: 18 characters, a birth date that exists and is not in the
 * future, and the right check character. Answers "该身份证有效" or what is wrong.
 */
public class IDCardUtil {
    public static String iDCardValidate(String idCard) throws ParseException {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        if (!idCard.substring(0, 17).matches("\\d{17}")) {
            return "身份证号码除最后一位外都应为数字";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date birthday = format.parse(idCard.substring(6, 14));
        if (birthday.after(new Date())) {
            return "身份证生日不在有效范围";
        }
        if (!StringUtils.isValidChineseId(idCard)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "该身份证有效";
    }
}
