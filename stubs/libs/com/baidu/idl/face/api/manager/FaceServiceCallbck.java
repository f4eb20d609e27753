// Plain stand-in for Baidu's face SDK com.baidu.idl.face.api.manager.FaceServiceCallbck (vendor SDK, not
// served by any registry): the outcome of a face check: a result code (0 means the check ran) with its
// result map ("resultMsg", and "resultJson" from the verifying server when it ran), or a cancel.
package com.baidu.idl.face.api.manager;

import java.util.Map;

public interface FaceServiceCallbck {
    void onCallback(int resultCode, Map<String, Object> resultMap);

    void onCancel();
}
