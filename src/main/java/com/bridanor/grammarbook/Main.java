/*
 * Launcher activity that reuses MainApp's startup, menu and exam wiring unchanged.
 */
package com.bridanor.grammarbook;

import com.bridanor.grammarbooklib.MainApp;

public class Main extends MainApp {
}
