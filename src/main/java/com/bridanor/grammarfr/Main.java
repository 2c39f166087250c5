/*
 * Declares no members, so this class behaves exactly as MainApp does.
 */
package com.bridanor.grammarfr;

import com.bridanor.grammarbooklib.MainApp;

public class Main extends MainApp {

}
