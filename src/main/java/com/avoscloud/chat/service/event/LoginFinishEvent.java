/*
 * Empty class holding no data; only its type identifies it.
 */
package com.avoscloud.chat.service.event;

public class LoginFinishEvent {

}
