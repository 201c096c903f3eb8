/*
 * Connection states held in App.connState, which starts at AC_No.
 */
package com.brireza.TripleFight.module.app;

public enum ConnState
{
	AC_No,
	AC_Run,
	AC_Fail,
	AC_Fall,
	AC_Exit;
}
