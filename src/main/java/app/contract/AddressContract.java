package app.contract;

/**
 * The presenter of the address screens; the screens call their models directly, so it asks for
 * nothing.
 */
public interface AddressContract {
}
