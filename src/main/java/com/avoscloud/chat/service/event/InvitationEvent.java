/*
 * Stateless empty class; instances differ from others only by type.
 */
package com.avoscloud.chat.service.event;

public class InvitationEvent {
}
