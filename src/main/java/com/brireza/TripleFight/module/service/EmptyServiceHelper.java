/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brireza.TripleFight.module.service;

class EmptyServiceHelper {

}
