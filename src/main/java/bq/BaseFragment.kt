package bq

/**
 * Hilt-style base of the subscriptions screen, which holds its view model as viewModel and has
 * injected adapters: the shared base of such screens (fragments.BaseFragment), whose injection gives
 * the subscriptions screen its adapters.
 */
abstract class BaseFragment : fragments.BaseFragment()
