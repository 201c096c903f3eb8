/*
 * An empty package-private class with no members.
 */
package com.brireza.TripleFight.share;

class Placeholder
{
}
