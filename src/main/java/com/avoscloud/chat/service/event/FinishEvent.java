/*
 * Empty class with no fields or methods; only its type distinguishes it.
 */
package com.avoscloud.chat.service.event;

public class FinishEvent {
}
