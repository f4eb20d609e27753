// Plain stand-in for Baidu's face SDK com.baidu.idl.facelive.api.entity.LivenessValueModel (vendor SDK, not
// served by any registry): the actions a liveness check asks for, how many of them, and the score needed.
package com.baidu.idl.facelive.api.entity;

import java.util.ArrayList;
import java.util.List;

public class LivenessValueModel {
    public List<String> actionList = new ArrayList<>();
    public int actionRandomNumber;
    public float livenessScore;
}
