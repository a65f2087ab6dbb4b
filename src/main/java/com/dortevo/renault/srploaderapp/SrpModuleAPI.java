package com.dortevo.renault.srploaderapp;

/**
 * Thin Java wrappers over the functions of the library "native-lib" (NativeLib). Each public method
 * only forwards its arguments to the matching library function.
 */
public class SrpModuleAPI {

    public String[] JAVA_SRPenrollJNI(String userId, String pin){
        return this.SRPenrollJNI(userId, pin);
    }

    private String[] SRPenrollJNI(String userId, String pin) { return NativeLib.SRPenrollJNI(userId, pin); }

    public String JAVA_SRPgenAJNI(){
        return this.SRPgenAJNI();
    }

    private String SRPgenAJNI() { return NativeLib.SRPgenAJNI(); }

    /**
     * Parameter names do not match how MainActivity fills them. Values travel strictly by position
     * to the native side.
     */
    public String JAVA_SRPgenProofJNI(String saltJA, String B, String A, String userID, String orderId ){
        return this.SRPgenProofJNI(saltJA, B, A, userID, orderId);
    }

    private String SRPgenProofJNI(String saltJA, String B, String A, String userID, String orderId ) { return NativeLib.SRPgenProofJNI(saltJA, B, A, userID, orderId); }
}
