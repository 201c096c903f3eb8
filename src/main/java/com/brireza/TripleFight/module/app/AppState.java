/*
 * Lifecycle stages held in App.state; App.onCreate moves it from AS_Start to AS_Init.
 */
package com.brireza.TripleFight.module.app;

public enum AppState
{
	AS_Start,
	AS_Init,
	AS_Service,
	AS_Run,
	AS_Exit;
}
