/*
 * Enumerates remote vehicle commands, each carrying a URL segment, a request type name, an order
 * path, an action verb and a target string for that command.
 */
package renault.glue.kamareon

enum class RemoteServiceType(
    val actionUrlTarget: String,
    val requestType: String,
    val order: String,
    val action: String,
    val target: String
) {
    /**
     * The two SRP entries leave order, action and target empty. Paired entries such as LOCK and
     * UNLOCK, or ENGINE_START and ENGINE_STOP, share actionUrlTarget and requestType and differ in
     * order and action.
     */
    SRP_INITIATE("srp-initiates", "SrpInitiates","", "", ""),
    SRP_SETS("srp-sets", "SrpSets","", "", ""),
    LOCK("lock-unlock", "LockUnlock","/RLU/Lock", "lock", "doors_hatch"),
    UNLOCK("lock-unlock", "LockUnlock","/RLU/Unlock", "unlock", "doors_hatch"),
    HORNONLY("horn-lights", "HornLights","/RHL/Start/HornOnly", "start", "horn"),
    LIGHTONLY("horn-lights", "HornLights","/RHL/Start/LightOnly", "start", "lights"),
    HORNLIGHT("horn-lights", "HornLights","/RHL/Start/HornLight", "start", "horn_lights"),
    ENGINE_START("engine-start", "EngineStart","/RES/Start", "start", ""),
    ENGINE_STOP("engine-start", "EngineStart","/RES/Stop", "stop", ""),
}
