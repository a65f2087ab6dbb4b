package com.dortevo.renault.srploaderapp;

/**
 * Thin Java wrappers over native functions in the library loaded below. Each public method only
 * forwards its arguments to the matching native method.
 */
public class SrpModuleAPI {

    public String[] JAVA_SRPenrollJNI(String userId, String pin){
        return this.SRPenrollJNI(userId, pin);
    }

    private native String[] SRPenrollJNI(String userId, String pin);

    public String JAVA_SRPgenAJNI(){
        return this.SRPgenAJNI();
    }

    private native String SRPgenAJNI();

    /**
     * Parameter names do not match how MainActivity fills them. Values travel strictly by position
     * to the native side.
     */
    public String JAVA_SRPgenProofJNI(String saltJA, String B, String A, String userID, String orderId ){
        return this.SRPgenProofJNI(saltJA, B, A, userID, orderId);
    }

    private native String SRPgenProofJNI(String saltJA, String B, String A, String userID, String orderId );

    static {
        // Runs once when the class is first used, so every native call below needs this library
        // present in the APK.
        System.loadLibrary("native-lib"); // load native library, initialize Native code
    }
}
