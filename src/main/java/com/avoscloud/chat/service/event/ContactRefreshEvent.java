/*
 * Empty class with no state; only its type carries meaning.
 */
package com.avoscloud.chat.service.event;

public class ContactRefreshEvent {
}
