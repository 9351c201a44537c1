/*
 * Exposes an entry's initial, which IndexUtils compares between neighbouring entries to place
 * section headers.
 */
package app.velnezo.com.person.ui.message.phonebook.common;

public  interface Abbreviated {
    String getInitial();
}
