/*
 * Declares an empty class with no fields, methods or event handlers.
 */
package com.cyvitec.blightmob;

public class TeleportHandler {
}
