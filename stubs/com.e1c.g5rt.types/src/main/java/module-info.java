// Stands in for the platform's type system module.
module com.e1c.g5rt.types
{
	exports com.e1c.g5rt.types;
}
