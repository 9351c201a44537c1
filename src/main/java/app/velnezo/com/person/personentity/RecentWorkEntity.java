/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package app.velnezo.com.person.personentity;

public class RecentWorkEntity {
}
