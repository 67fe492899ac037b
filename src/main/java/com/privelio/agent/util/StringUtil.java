/*
 * Declares an empty class with no fields or methods.
 */
package com.privelio.agent.util;

public class StringUtil {
}
