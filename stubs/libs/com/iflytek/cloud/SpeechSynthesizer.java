// Plain stand-in for iFlytek MSC's com.iflytek.cloud.SpeechSynthesizer (vendor speech SDK with native
// engines, not served by any registry). The app only declares a field of this type and never creates an
// engine or calls one, so there is nothing to stand in for beyond the type: no speech engine runs here.
package com.iflytek.cloud;

public final class SpeechSynthesizer {
    private SpeechSynthesizer() {
    }
}
