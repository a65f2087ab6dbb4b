package unnamed;

import java.util.Map;

/**
 * Utility class for getting values from a map.
 */
public final class MapUtils2 {

  /**
   * Returns the value to which the specified key is mapped, or key itself if there is no mapping
   * for the key. If the map contains the key but the value is null, the value null is returned.
   */
  public static <K> K getValueOrKey(Map<K, K> map, K key) {
    if (null != map) {
      K value = map.get(key);
      // containsKey separates a key mapped to null, which returns null, from an absent key, which
      // returns the key itself.
      if ((value != null) || map.containsKey(key)) {
        return value;
      }
    }
    // A null map also falls back to the key.
    return key;
  }
}
