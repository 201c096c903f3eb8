/*
 * An empty package-private class with no fields or methods.
 */
package com.brireza.TripleFight.weibo;

class WeiboPlaceholder {
}
