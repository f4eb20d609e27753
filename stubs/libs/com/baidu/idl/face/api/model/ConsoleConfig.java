// Plain stand-in for Baidu's face SDK com.baidu.idl.face.api.model.ConsoleConfig (vendor SDK, not served by
// any registry): the face-check settings that the SDK's console would give: image quality limits (blur,
// light, occlusion of each face part between 0 and 1), head angles in degrees, the liveness kind (0 colour
// and action, 1 action, 2 silent, 3 colour), the actions asked for, how many, and the liveness score needed.
package com.baidu.idl.face.api.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConsoleConfig {
    private float blur = 0.5f;
    private float illumination = 40f;
    private float maxIllumination = 220f;
    private float leftEyeOcclu = 0.6f;
    private float rightEyeOcclu = 0.6f;
    private float noseOcclu = 0.7f;
    private float mouthOcclu = 0.7f;
    private float leftCheekOcclu = 0.8f;
    private float rightCheekOcclu = 0.8f;
    private float chinOcclu = 0.6f;
    private int pitch = 20;
    private int yaw = 18;
    private int roll = 20;
    private int faceLiveType = 0;
    private List<String> actions = new ArrayList<>(Arrays.asList("eye", "mouth", "headLeft", "headRight"));
    private int faceActionNum = 1;
    private float liveScore = 0.8f;

    public float getBlur() {
        return blur;
    }

    public float getIllumination() {
        return illumination;
    }

    public float getMaxIllumination() {
        return maxIllumination;
    }

    public float getLeftEyeOcclu() {
        return leftEyeOcclu;
    }

    public float getRightEyeOcclu() {
        return rightEyeOcclu;
    }

    public float getNoseOcclu() {
        return noseOcclu;
    }

    public float getMouthOcclu() {
        return mouthOcclu;
    }

    public float getLeftCheekOcclu() {
        return leftCheekOcclu;
    }

    public float getRightCheekOcclu() {
        return rightCheekOcclu;
    }

    public float getChinOcclu() {
        return chinOcclu;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getRoll() {
        return roll;
    }

    public int getFaceLiveType() {
        return faceLiveType;
    }

    public List<String> getActions() {
        return actions;
    }

    public int getFaceActionNum() {
        return faceActionNum;
    }

    public float getLiveScore() {
        return liveScore;
    }
}
