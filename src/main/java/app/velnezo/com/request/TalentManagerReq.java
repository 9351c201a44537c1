/*
 * Declares an empty request type with no fields or methods.
 */
package app.velnezo.com.request;

public class TalentManagerReq {
}
