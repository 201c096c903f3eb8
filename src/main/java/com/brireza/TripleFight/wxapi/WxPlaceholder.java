/*
 * An empty package-private class with no fields or methods.
 */
package com.brireza.TripleFight.wxapi;

class WxPlaceholder {
}
