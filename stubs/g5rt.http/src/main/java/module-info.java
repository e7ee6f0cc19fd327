// Stands in for the platform's HTTP basics module.
module g5rt.http
{
	exports com.e1c.g5.rt.http;
	exports com.e1c.g5.rt.http.errors;
}
