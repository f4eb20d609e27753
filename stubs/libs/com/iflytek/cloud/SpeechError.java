// Plain stand-in for iFlytek MSC's com.iflytek.cloud.SpeechError (vendor speech SDK, not served by any
// registry): the error a synthesis ends with (null means it ended well). The app reads nothing from it, and
// no speech engine runs here.
package com.iflytek.cloud;

public class SpeechError {
}
