package util.maps;

import java.util.HashMap;

/**
 * Maps strings to integer values.
 *
 * @see HashMap
 */
public final class StringToIntMap extends HashMap<String, Integer> {}
