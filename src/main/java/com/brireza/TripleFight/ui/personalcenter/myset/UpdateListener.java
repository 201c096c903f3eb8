/*
 * Empty marker interface; VersionView receives one and UsersSetListener implements it.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

public interface UpdateListener
{

}
