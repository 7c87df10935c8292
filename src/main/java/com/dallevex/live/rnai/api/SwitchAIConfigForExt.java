/*
 * Empty class with no fields or methods; it holds no configuration.
 */
package com.dallevex.live.rnai.api;

public class SwitchAIConfigForExt {
}
