/*
 * Holds a controller's firmware and protocol version numbers, identity, button mapping, joystick
 * sample format and battery thresholds, which are used when interpreting raw input. The
 * constructor and setters are protected, so only code in this package or subclasses builds and
 * fills instances, while most getters are public. Two setters derive extra state: setButtonCount
 * allocates the per-button label and game-action arrays, and setJoystickBitsPerSample computes the
 * signed joystick value range. isValid checks that joysticks have a sample width.
 */
package com.ixrilia.zc;

/**
 * <code>Configuration</code> contains configuration information about a Ixrilia controller that's necessary
 * to successfully parse the raw input.
 */
public class Configuration {

    private int firmwareVersionMajor;
    protected void setFirmwareVersionMajor(int firmwareVersionMajor) {
        this.firmwareVersionMajor = firmwareVersionMajor;
    }
    public int getFirmwareVersionMajor() {
        return firmwareVersionMajor;
    }

    private int firmwareVersionMinor;
    protected void setFirmwareVersionMinor(int firmwareVersionMinor) {
        this.firmwareVersionMinor = firmwareVersionMinor;
    }
    public int getFirmwareVersionMinor() {
        return firmwareVersionMinor;
    }

    private int firmwareVersionRevision;
    protected void setFirmwareVersionRevision(int firmwareVersionRevision) {
        this.firmwareVersionRevision = firmwareVersionRevision;
    }
    public int getFirmwareVersionRevision() {
        return firmwareVersionRevision;
    }

    private int protocolVersionMajor;
    protected void setProtocolVersionMajor(int protocolVersionMajor) {
        this.protocolVersionMajor = protocolVersionMajor;
    }
    public int getProtocolVersionMajor() {
        return protocolVersionMajor;
    }

    private int protocolVersionMinor;
    protected void setProtocolVersionMinor(int protocolVersionMinor) {
        this.protocolVersionMinor = protocolVersionMinor;
    }
    public int getProtocolVersionMinor() {
        return protocolVersionMinor;
    }

    private int protocolVersionRevision;
    protected void setProtocolVersionRevision(int protocolVersionRevision) {
        this.protocolVersionRevision = protocolVersionRevision;
    }
    public int getProtocolVersionRevision() {
        return protocolVersionRevision;
    }

    private int platformId;
    protected void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
    public int getPlatformId() {
        return platformId;
    }

    private int modelId;
    protected void setModelId(int modelId) {
        this.modelId = modelId;
    }
    public int getModelId() {
        return modelId;
    }

    private String modelName;
    protected void setModelName(String modelName) {
        this.modelName = modelName;
    }
    public String getModelName() {
        return modelName;
    }

    private int buttonCount;
    private String[] button2label;
    private int[] button2gameAction;
    /**
     * Must run before setButtonLabel or setButtonGameAction, because the arrays are created only
     * for a positive count. With a zero or negative count they stay null, and indexing them throws
     * NullPointerException. Calling it again replaces both arrays and drops earlier labels and
     * actions.
     */
    protected void setButtonCount(int buttonCount) {
        this.buttonCount = buttonCount;
        if(buttonCount > 0) {
            button2label = new String[buttonCount];
            button2gameAction = new int[buttonCount];
        }
    }
    public int getButtonCount() {
        return buttonCount;
    }

    private int joystickCount;
    protected void setJoystickCount(int joystickCount) {
        this.joystickCount = joystickCount;
    }
    public int getJoystickCount() {
        return joystickCount;
    }

    private int joystickBitsPerSample;
    private int minJoystickValue;
    private int maxJoystickValue;
    /**
     * Min and max are recomputed here, so their getters always reflect the latest width; e.g. 8
     * bits gives -128 and 127.
     */
    protected void setJoystickBitsPerSample(int joystickBitsPerSample) {
        this.joystickBitsPerSample = joystickBitsPerSample;

        minJoystickValue = getMinValue(joystickBitsPerSample);
        maxJoystickValue = getMaxValue(joystickBitsPerSample);
    }
    protected int getJoystickBitsPerSample() {
        return joystickBitsPerSample;
    }
    protected int getMinJoystickValue() {
        return minJoystickValue;
    }
    protected int getMaxJoystickValue() {
        return maxJoystickValue;
    }

    private int maximumBatteryLevel;
    protected void setMaximumBatteryLevel(int maximumBatteryLevel) {
        this.maximumBatteryLevel = maximumBatteryLevel;
    }
    public int getMaximumBatteryLevel() {
        return maximumBatteryLevel;
    }

    private int warningBatteryLevel;
    protected void setWarningBatteryLevel(int warningBatteryLevel) {
        this.warningBatteryLevel = warningBatteryLevel;
    }
    public int getWarningBatteryLevel() {
        return warningBatteryLevel;
    }

    private int minimumBatteryLevel;
    protected void setMinimumBatteryLevel(int minimumBatteryLevel) {
        this.minimumBatteryLevel = minimumBatteryLevel;
    }
    public int getMinimumBatteryLevel() {
        return minimumBatteryLevel;
    }

    protected Configuration() {
    }

    /**
     * Valid indices run from 0 to buttonCount - 1; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getButtonLabel(int buttonIndex) {
        return button2label[buttonIndex];
    }

    protected void setButtonLabel(int buttonIndex, String label) {
        button2label[buttonIndex] = label;
    }

    public int getButtonGameAction(int buttonIndex) {
        return button2gameAction[buttonIndex];
    }

    protected void setButtonGameAction(int buttonIndex, int gameAction) {
        button2gameAction[buttonIndex] = gameAction;
    }

    /**
     * Signed two's-complement lower bound, -(2^(bits-1)); e.g. 10 bits gives -512.
     */
    private int getMinValue(int bitsPerSample) {
        return -pow(2, bitsPerSample - 1);
    }

    /**
     * Upper bound is 2^(bits-1) - 1; e.g. 10 bits gives 511.
     */
    private int getMaxValue(int bitsPerSample) {
        return pow(2, bitsPerSample - 1) - 1;
    }

    /**
     * Multiplies the result by a, b - 1 times; e.g. pow(2, 7) starts at 2 and multiplies six times
     * to reach 128.
     */
    private static int pow(int a, int b) {
        int pow = a;

        for(int i = 1; i < b; i++) {
            pow *= a;
        }

        return pow;
    }

    protected boolean isValid() {
        // A configuration without joysticks is valid whatever its sample width; with joysticks,
        // bits per sample must be positive.
        return(joystickCount <= 0) || (joystickBitsPerSample > 0);
    }
}
